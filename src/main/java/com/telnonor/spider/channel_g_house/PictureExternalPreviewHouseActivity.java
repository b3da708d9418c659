/*
 * Loads one listing's picture addresses and hands them to ShowImagesActivity, with no content view
 * of its own. onCreate only posts the request, and every callback ends in finish(). The screen
 * therefore closes whether the viewer opened, the server refused, or the network failed.
 */
package com.telnonor.spider.channel_g_house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.R;
import com.telnonor.spider.channel_main.ShowImagesActivity;
import com.telnonor.spider.net.SpiderAsyncHttpClient;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/**
 * Shows a listing's pictures: the "mark" extra names the channel's call set (e.g. "G1C" for
 * /g1/G1C), whose getPicture gives the pictures of the "housingId" extra; the photo viewer shows
 * them and this screen closes.
 */
public class PictureExternalPreviewHouseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mark = getIntent().getStringExtra("mark");
        RequestParams params = new RequestParams();
        params.put("id", getIntent().getStringExtra("housingId"));
        // The path comes from the mark: its first two characters lowercased, then the mark itself,
        // so "G3B" gives "/g3/G3B/getPicture". A null mark, or one shorter than two characters,
        // throws here before any request is sent.
        SpiderAsyncHttpClient.post("/" + mark.substring(0, 2).toLowerCase() + "/" + mark + "/getPicture", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Response response = new Response(responseString);
                        if (response.okData()) {
                            ArrayList<String> urls = new ArrayList<>();
                            // The content is read as a JSON array of picture objects, and each
                            // object adds one address, in order.
                            JSONArray pictures = JSONArray.parseArray(response.getContentString());
                            for (int i = 0; i < pictures.size(); i++) {
                                JSONObject picture = pictures.getJSONObject(i);
                                // Prefers "urllarge" and falls back to "urlsmall" when the large
                                // one is null or empty; if both are missing, the entry added is
                                // null.
                                urls.add(TextUtils.isEmpty(picture.getString("urllarge"))
                                        ? picture.getString("urlsmall") : picture.getString("urllarge"));
                            }
                            // Started before finish() below, so the viewer stays open after this
                            // screen closes.
                            startActivity(new Intent(PictureExternalPreviewHouseActivity.this, ShowImagesActivity.class)
                                    .putStringArrayListExtra("imageUrls", urls));
                        } else {
                            // A refused answer shows the server's message instead of opening the
                            // viewer.
                            Toast.makeText(PictureExternalPreviewHouseActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Toast.makeText(PictureExternalPreviewHouseActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
