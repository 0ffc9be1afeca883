/* Stand-in for the Facebook SDK's GraphUser (graph service, not rebuilt). */
package com.facebook.model;

public interface GraphUser {
    String getName();
}
