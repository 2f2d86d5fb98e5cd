// Stand-in for the Vungle SDK: play options (none are read).
package com.vungle.warren;

public class AdConfig {
}
