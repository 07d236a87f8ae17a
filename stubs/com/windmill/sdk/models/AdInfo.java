/* Stand-in for the WindMill ad SDK, which no registry serves: no network and no real ads. What an ad callback is told of the ad shown: nothing that this app reads. */
package com.windmill.sdk.models;

public class AdInfo {
}
