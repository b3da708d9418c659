/*
 * A header factory that signs nothing: the header is the bare "OAuth2 " prefix, the signature is
 * empty, no parameters are added, and the signature list is null.
 */
package com.telnonor.spider.net;

public class Oauth2AccessTokenHeader extends HttpHeaderFactory {

	@Override
	public String getWeiboAuthHeader(String method, String uri,
	                                 ResearchParameters extraParas) {
		return "OAuth2 ";
	}


	@Override
	public String generateSignature(String oauthBaseString) {
		return "";
	}

	@Override
	public void addAdditionalParams(ResearchParameters oauthHeaderParams,
	                                   ResearchParameters extraParams) {
	}

	@Override
	public ResearchParameters generateSignatureList(ResearchParameters extraParams) {
		return null;
	}

}
