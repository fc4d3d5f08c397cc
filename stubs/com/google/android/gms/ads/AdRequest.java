// Stand-in for the ads SDK's AdRequest, which no registry here serves: a request with no
// targeting, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
