/* Stand-in for the Facebook SDK's token cache type (sign-in service, not rebuilt): the stand-in caches no token. */
package com.facebook;

public abstract class TokenCachingStrategy {
}
