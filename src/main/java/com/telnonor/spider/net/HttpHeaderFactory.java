/*
 * Declares the parts that build a request's authorization header and sign its parameters.
 */
package com.telnonor.spider.net;

/**
 * Makes the authorization header of a request and the signature of its parameters.
 */
public abstract class HttpHeaderFactory {

	/**
	 * Takes the request's method, address and extra parameters and returns the header text.
	 */
	public abstract String getWeiboAuthHeader(String method, String uri, ResearchParameters extraParas);

	public abstract String generateSignature(String oauthBaseString);

	public abstract void addAdditionalParams(ResearchParameters oauthHeaderParams, ResearchParameters extraParams);

	public abstract ResearchParameters generateSignatureList(ResearchParameters extraParams);
}
