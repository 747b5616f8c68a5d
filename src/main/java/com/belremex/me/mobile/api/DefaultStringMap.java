/*
 * An empty String-to-String HashMap type, used for ErrorMessages.defaultHeaders.
 */
package com.belremex.me.mobile.api;

import java.util.HashMap;

@SuppressWarnings("serial")
final class DefaultStringMap extends HashMap<String, String> {
}
