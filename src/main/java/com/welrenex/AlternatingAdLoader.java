/*
 * Demo ad provider that alternates between image ads and video ads from bundled postitial assets,
 * driven by a static call counter. Views are built on the calling thread, but setting the drawable
 * and setting up the video are posted to the main looper. Each returned LoadedAd2 wraps the layout
 * with start, event and activity callbacks. Any Throwable is logged and turned into an
 * EmptyDemoAd.
 */
package com.welrenex;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrenex.android.configuration.AdSpec;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AlternatingAdLoader implements AdProvider, ActivityHost {

    public final static Logger2 logger = LoggerFactory.getLogger(AlternatingAdLoader.class);


	@Override
	public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> parameters) {
		// The first call makes the count 1, so the first ad is an image. Odd counts give images
		// and even counts give videos.
		adCount++;
		logger.info("adCount " + adCount);
		try{
		if ( (adCount % 2) != 0) {
			Context context = getContext(this);
			ImageView v = new ImageView(context);
			RelativeLayout layout = new RelativeLayout(context);

			v.setOnClickListener(new DemoLinkClickListener(this, layout));

				            /*
				             * ScaleType
				             */
			v.setScaleType(ImageView.ScaleType.FIT_CENTER);

				            /*
				             * Layout
				             */
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// -1 is RelativeLayout.TRUE, so the image is centred in the black layout.
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			layout.addView(v, params);
			layout.setBackgroundColor(Color.BLACK); // background color

			/*
			 * Image
			 */
			int adNumber =((adCount/2) % 3);
			// Index is (adCount/2) % 3: count 1 gives 0 (ad6), 3 gives 1 (ad5), 5 gives 2 (ad4),
			// and 7 wraps back to 0.
			String names[] = { "ad6", "ad5","ad4"};
			logger.info("imageview adName " + names[adNumber]);
			// If the asset comes back as another type, the cast throws and the catch returns an
			// EmptyDemoAd.
			BitmapDrawableHolder image = (BitmapDrawableHolder) PostitialConfigLoader.loadAsset(getConfig(this), names[adNumber], false);

			SafeHandler2 handler = new SafeHandler2(Looper.getMainLooper());
			// The drawable is set on the main looper, so the ImageView may still be blank when the
			// ad is returned.
			handler.post(new ImageDrawableSetter(this,v,image));


			return new LoadedAd2(System.currentTimeMillis(),new NullResultMapper2(this),
					new AdViewWrapper(getConfig(this), layout),parameters ,new QgAdEventsListener(this),new ActivityFunction(this));
		} else {



			 RelativeLayout layout = new RelativeLayout(context);
			    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			    layout.setBackgroundColor(Color.BLACK); // background color

			    /*
			     * Video
			     */
			    
			    int adNumber =((adCount/2) % 3);
				logger.info("video adNumber " + adNumber);
			    // Video index works the same way: count 2 gives 1 (ad2.mp4), 4 gives 2 (ad1.mp4),
			    // and 6 gives 0 (ad3.mp4).
			    String videoAdNames[] = { "ad3.mp4","ad2.mp4","ad1.mp4"};
                File config = AssetUtils.resolveFile("postitial-configuration/postitial-assets",getConfig(this));
				
	            final File f = new File(config, videoAdNames[adNumber]);
	            final ValueHolder assetHolder = new ValueHolder<>();
	            final SafeHandler2 handler = new SafeHandler2(Looper.getMainLooper());
	            // VideoSetupTask and VideoStartCallback share assetHolder. The task runs later on
	            // the main looper, so the holder may still be empty when the ad is returned.
	            handler.post(new VideoSetupTask(this,f,layout,assetHolder));
	            return new LoadedAd2(System.currentTimeMillis(),new VideoStartCallback(this,assetHolder),new AdViewWrapper(getConfig(this), layout),
                                 parameters,new QgAdEventsListener(this),new ActivityFunction(this));
		
		}
		}catch(Throwable t){
			logger.warn("failed to load admob ad " + t.getLocalizedMessage());
			logger.error("ERROR: " + t.getMessage(),t);
			return new EmptyDemoAd(this);
		}
	}

	/**
	 * Static and never reset, so it is shared by all loaders and the alternation continues across
	 * instances.
	 */
	public static int adCount=0;
	
	public AlternatingAdLoader(Context context, DeviceInfo config, ConfigSupplier adProvider,
								   ExecutorService executor) {
		this.executor=executor;
		this.adProvider=adProvider;
		this.context=context;
		this.config=config;
	}

	public static Context getContext(AlternatingAdLoader owner)
	{
		return owner.context;
	}

	public static DeviceInfo getConfig(AlternatingAdLoader owner)
	{
		return owner.config;
	}

	public static ExecutorService getExecutor(AlternatingAdLoader owner)
	{
		return owner.executor;
	}

	public static Logger2 getLogger()
	{
		return logger;
	}

	public final ExecutorService executor;
	public final ConfigSupplier adProvider;
	public final Context context;
	public final DeviceInfo config;
	
}
