package sharedata;

import com.elvaro.plugin.DataY;

import java.util.EnumMap;

import loader.AdsLoaderY;

/**
 * One own-ads loader per type. Written on the loading thread and read on the UI thread, hence the
 * lock.
 */
public class ShareDataY
{
    private static final EnumMap<DataY.AdsType, AdsLoaderY> ADS_LOADERS = new EnumMap<>(DataY.AdsType.class);

    public static synchronized void fSetAdsLoader(DataY.AdsType type, AdsLoaderY adsLoader)
    {
        ADS_LOADERS.put(type, adsLoader);
    }
    public static synchronized AdsLoaderY fGetAdsLoader(DataY.AdsType type)
    {
        return ADS_LOADERS.get(type);
    }
    public static synchronized boolean fIsLoaded(DataY.AdsType type)
    {
        return ADS_LOADERS.get(type) != null && ADS_LOADERS.get(type).fIsLoaded();
    }
}
