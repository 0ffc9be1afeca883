/* Stand-in for the Facebook SDK's GraphUser (graph service, not rebuilt). */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphUser {
    String getName();

    JSONObject getInnerJSONObject();
}
