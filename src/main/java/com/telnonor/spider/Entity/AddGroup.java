/*
 * Parses a server reply into two optional parts: the "state" object becomes a ResearchJiaState and
 * the "data" object becomes a Group.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class AddGroup implements Serializable {

    private static final long serialVersionUID = -14641564545645L;
    public ResearchJiaState mState;
    public Group mGroup;

    public AddGroup() {
    }

    /**
     * A key that is absent or JSON null leaves its field null. A parse error is printed and stops
     * parsing, so an error in "state" also leaves mGroup null.
     */
    public AddGroup(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("state")) {
                JSONObject object = jsonObject.getJSONObject("state");
                mState = new ResearchJiaState(object);
            }
            if (!jsonObject.isNull("data")) {
                JSONObject object = jsonObject.getJSONObject("data");
                mGroup = new Group(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
