// Stand-in for the AppLovin SDK: a type the project only names.
package com.applovin.sdk;

public interface AppLovinAd {
}
