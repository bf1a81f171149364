// Stand-in for the ad SDK's Retrofit response converter (com.hihonor.adsdk.base.net.converter), which no registry
// serves: the ad server's response format is not rebuilt, so it converts no type (Retrofit's defaults serve).
package com.hihonor.adsdk.base.net.converter;

import retrofit2.Converter;

public class ResponseConverter extends Converter.Factory {
}
