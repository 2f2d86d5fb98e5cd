package com.welrenex;

/**
 * An asset read from the postitial assets directory (DeviceInfo.readAsset).
 */
public interface AssetFile extends EmptyMarker {
}
