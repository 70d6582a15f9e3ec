// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt), written from this project's calls.
package com.applovin.mediation;

// The code reads nothing of a reward but that it came.
public class MaxReward {
}
