package com.welrenex;

/**
 * The window.mraid object an MRAID page calls: close and open become mraid:// URLs, which the ad's
 * web view client hands to MraidController; ready fires once the page has loaded.
 */
public class MraidScripts {

	public static final String MRAID_JS = "(function(){if(window.mraid)return;var s='loading',l={};"
			+ "function f(e,a){(l[e]||[]).slice().forEach(function(c){c.apply(null,a||[]);});}"
			+ "function go(u){window.location.href=u;}"
			+ "window.mraid={getVersion:function(){return '2.0';},getState:function(){return s;},"
			+ "getPlacementType:function(){return 'interstitial';},isViewable:function(){return s=='default';},"
			+ "addEventListener:function(e,c){(l[e]=l[e]||[]).push(c);},"
			+ "removeEventListener:function(e,c){l[e]=(l[e]||[]).filter(function(x){return c&&x!==c;});},"
			+ "close:function(){go('mraid://close');},"
			+ "open:function(u){go('mraid://open?url='+encodeURIComponent(u));},"
			+ "playVideo:function(u){window.MraidInterface.playVideo(u);},"
			+ "useCustomClose:function(){},expand:function(){},"
			+ "supports:function(){return false;}};"
			+ "function r(){s='default';f('stateChange',['default']);f('ready');}"
			+ "if(document.readyState=='complete')setTimeout(r,0);else window.addEventListener('load',r);})();";
}
