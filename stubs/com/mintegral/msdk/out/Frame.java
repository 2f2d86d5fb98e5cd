// Stand-in for Mintegral's frame of campaigns; the stand-in loads none.
package com.mintegral.msdk.out;

public class Frame {
}
