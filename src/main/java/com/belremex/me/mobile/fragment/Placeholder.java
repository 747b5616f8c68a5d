/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.belremex.me.mobile.fragment;

class Placeholder {

}
