/*
 * Parses a reply holding visit, count and interactive counters under data, plus a server state
 * object; with null or empty input every counter stays 0 and state stays null.
 */
package com.telnonor.spider.Entity;

import com.telnonor.spider.org.json.JSONException;
import com.telnonor.spider.org.json.JSONObject;

import java.io.Serializable;

public class VisitEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public VisitEntity(){
		
	}
/**
 * 从字符串中解析回访数据
 * @param jsonString
 */
	public VisitEntity(String jsonString){
		if(jsonString==null||jsonString.equals("")){
			return;
		}
		try {
			JSONObject json=new JSONObject(jsonString);
			if(!json.isNull("data")){
				JSONObject data=json.getJSONObject("data");
				// Read in this order; if one read fails with JSONException, the counters after it
				// keep 0 and state is not parsed.
				visit=data.getInt("visit");
				count=data.getInt("count");
				interactive = data.getInt("interactive");
			}
			if(!json.isNull("state")){
				state=new ResearchJiaState(json.getJSONObject("state"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**Latent textual interactions 隐(藏)的(潜) 交互*/
	public int interactive = 0;
	public int count;
	public int visit;
	public ResearchJiaState state;
}
