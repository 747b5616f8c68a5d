// Stand-in for Fresco's UriUtil: the URI scheme of local resources (res:/<id>).
package com.facebook.common.util;

public class UriUtil {
	public static final String LOCAL_RESOURCE_SCHEME = "res";
}
