// Stand-in for Smaato's banner sizes.
package com.smaato.soma;

public enum AdDimension {
    LEADERBOARD, MEDIUMRECTANGLE
}
