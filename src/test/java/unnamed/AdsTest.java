/*
 * Tests the ad-side classes under Robolectric by building real objects, driving them through their
 * public calls, and checking what they record or return. Several tests share process-wide
 * singletons (TrackerRegistry, TrackerHub, SdkBootstrap) and static flags, so each test sets the
 * state it needs before asserting. Work that the code posts to the main looper runs only once the
 * test idles that looper, which is why volume changes go through a helper that notifies and then
 * idles.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.adcolony.sdk.AdColonyAdView;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.jirbo.adcolony.AdColonyAdapter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Robolectric's application for the running test; it is the context for views, the audio
     * service and the component builder.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adSessionIsRegisteredAndSendsItsEvents() throws Exception {
        AdSessionImpl session = new AdSessionImpl();
        // create registers the returned event object on the session's publisher, which is why it
        // is the same instance as adEvents.
        OmidAdSession events = OmidAdSession.create(session);
        assertSame(events, session.getPublisher().adEvents);
        try {
            // A null session is rejected with IllegalArgumentException instead of producing an
            // event object.
            OmidAdSession.create(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("AdSession is null", e.getMessage());
        }
        try {
            events.start();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("AdSession is not started", e.getMessage());
        }
        events.publish();
        assertTrue(session.isStarted());
        events.start();
        events.setVastProperties(new VastProperties(new JSONObject().put("skippable", true)));
        // The publisher receives an impression and two loaded events in call order; the last
        // loaded event carries the VAST properties as JSON.
        assertEquals(List.of("impression", "loaded", "loaded {\"skippable\":true}"), session.publisher.events);
    }

    @Test
    public void activeSessionsGetTheDeviceVolume() {
        // The bootstrap is initialized with the app before any session is activated, and the rest
        // of the test relies on isReady being true.
        SdkBootstrap.initialize(app);
        assertTrue(SdkBootstrap.isReady());
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // Expected volumes are the stream volume divided by this maximum; for example, with a
        // maximum of 15, volume 3 gives 0.2.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        AdSessionImpl first = new AdSessionImpl();
        AdSessionImpl second = new AdSessionImpl();
        TrackerRegistry registry = TrackerRegistry.getInstance();
        registry.activate(first);
        // Activating a session hands it the current device volume at once, before any volume
        // change happens.
        assertEquals(3f / max, first.getStatePublisher().deviceVolume, 0);
        registry.activate(second);
        // A volume above the maximum still reports as 1, matching the cap that computeRatio(5, 4)
        // shows below.
        setVolume(audio, max + 5);
        assertEquals(1f, TrackerHub.getInstance().getVolume(), 0);
        assertEquals(1f, first.publisher.deviceVolume, 0);
        assertEquals(1f, second.publisher.deviceVolume, 0);
        // While one session is active the hub follows the device; once none is, it stops.
        registry.unregister(first);
        // With first unregistered, second is still active and keeps receiving volume changes.
        setVolume(audio, 3);
        assertEquals(3f / max, second.publisher.deviceVolume, 0);
        registry.unregister(second);
        setVolume(audio, max);
        // With no active session the hub stops following the device and keeps the last value,
        // 3/max, although the stream is now at max.
        assertEquals(3f / max, TrackerHub.getInstance().getVolume(), 0);
        RatioCalculator ratio = new RatioCalculator();
        // The ratio is numerator over denominator capped at 1: 3/4 gives 0.75 and 5/4 gives 1,
        // while a zero numerator or a zero denominator gives 0.
        assertEquals(0.75f, ratio.computeRatio(3, 4), 0);
        assertEquals(1f, ratio.computeRatio(5, 4), 0);
        assertEquals(0f, ratio.computeRatio(0, 4), 0);
        assertEquals(0f, ratio.computeRatio(3, 0), 0);
        // The enum's string form is the lower-case word.
        assertEquals("javascript", "" + ScriptMode.JAVASCRIPT);
    }

    private void setVolume(AudioManager audio, int volume) {
        // Robolectric runs the volume observers only after the settings URI change is announced
        // and the main looper is idled, so all three steps are needed.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewIsDescribedAndErrorsAreLoggedWhenDisabled() {
        TextView view = new TextView(app);
        ViewDescriptor descriptor = new ViewDescriptor(view, ObstructionPurpose.OTHER, "x");
        // The descriptor holds the view itself, reachable through get, and reports its fully
        // qualified class name.
        assertSame(view, descriptor.getViewInfo().get());
        assertEquals("android.widget.TextView", descriptor.getViewClassName());
        // With logging disabled, logInfo writes nothing, while logError still writes one ERROR
        // entry under the OMIDLIB tag.
        OmidConfig.enabled = false;
        OmidLogger.logInfo("quiet");
        OmidLogger.logError("m", new IllegalStateException("e"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OMIDLIB");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("m", logs.get(0).msg);
    }

    @Test
    public void adCallbacksHandEachEventToTheirListener() {
        List<String> got = new ArrayList<>();
        List<Object> sources = new ArrayList<>();
        // The proxy implements both listener interfaces and records the method name, plus the
        // AdError message when there is a second argument, with the first argument kept as the
        // event's source.
        Object listener = Proxy.newProxyInstance(MediationBannerListener.class.getClassLoader(),
                new Class<?>[]{MediationBannerListener.class, MediationInterstitialListener.class}, (p, m, a) -> {
                    got.add(m.getName() + (a.length > 1 ? " " + ((AdError) a[1]).getMessage() : ""));
                    sources.add(a[0]);
                    return null;
                });
        AdColonyAdapter adapter = new AdColonyAdapter();
        AdColonyBannerListener banner = new AdColonyBannerListener(adapter, (MediationBannerListener) listener);
        AdColonyAdView view = new AdColonyAdView();
        // Each banner event becomes one listener call with the adapter as the source, and a filled
        // request also stores the view on adapter.adView.
        banner.onRequestFilled(view);
        // An unfilled zone reaches the listener as onAdFailedToLoad carrying the generic AdColony
        // failure message.
        banner.onRequestNotFilled(new AdColonyZone("zone"));
        banner.onClicked(view);
        banner.onOpened(view);
        banner.onClosed(view);
        banner.onLeftApplication(view);
        assertSame(view, adapter.adView);
        // After clear, banner events no longer reach the listener and a new fill leaves
        // adapter.adView unchanged, so only six banner entries appear in got.
        banner.clear();
        banner.onClicked(view);
        banner.onRequestFilled(new AdColonyAdView());
        assertSame(view, adapter.adView);

        AbstractAdViewAdapter fullScreen = new AbstractAdViewAdapter() { };
        InterstitialAdCallback callback = new InterstitialAdCallback(fullScreen, (MediationInterstitialListener) listener);
        // Showing maps to onAdOpened and dismissal maps to onAdClosed; a failure to show adds
        // nothing to got, as the expected list ends with those two.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "x", "d"));
        assertEquals(List.of("onAdLoaded", "onAdFailedToLoad AdColony SDK reported a failure.", "onAdClicked",
                "onAdOpened", "onAdClosed", "onAdLeftApplication", "onAdOpened", "onAdClosed"), got);
        assertEquals(List.of(adapter, adapter, adapter, adapter, adapter, adapter, fullScreen, fullScreen), sources);
    }

    @Test
    public void nativeAdIsCopiedAndSetOnTrackedViews() {
        UnifiedNativeAd ad = new UnifiedNativeAd();
        ad.headline = "h";
        ad.price = "1";
        // The wrapper copies the ad's fields and turns on both override flags.
        UnifiedNativeAdWrapper mapper = new UnifiedNativeAdWrapper(ad);
        assertEquals("h", mapper.headline);
        assertEquals("1", mapper.price);
        assertTrue(mapper.overrideClickHandling && mapper.overrideImpressionRecording);
        zzg adView = new zzg(app);
        // When the container is a zzg, trackViews sets the ad on it directly.
        mapper.trackViews(adView, Map.of(), Map.of());
        assertSame(ad, adView.nativeAd);
        View container = new View(app);
        zze holder = new zze();
        zze.zza.put(container, holder);
        // For any other view, the ad goes to the zze holder registered for that view in zze.zza.
        mapper.trackViews(container, Map.of(), Map.of());
        assertSame(ad, holder.nativeAd);
    }

    @Test
    public void eachFactoryGivesItsExtractorByUriToo() {
        // An .ogg path is used to show that the URI-based call returns the same extractor class as
        // the plain call.
        Uri uri = Uri.parse("h/a.ogg");
        Object[][] cases = {
                {DefaultExtractorsFactory.INSTANCE, com.applovin.exoplayer2.e.h.c.class},
                {DefaultExtractorsFactory2.INSTANCE, com.applovin.exoplayer2.e.i.c.class},
                {DefaultExtractorsFactory3.INSTANCE, com.applovin.exoplayer2.e.j.a.class},
                {DefaultExtractorsFactory5.INSTANCE, com.applovin.exoplayer2.e.a.a.class},
                {ExtractorFactory.INSTANCE, com.applovin.exoplayer2.e.g.e.class},
                {MediaExtractorFactory.DEFAULT, com.applovin.exoplayer2.e.g.g.class},
                {ExtractorProvider.DEFAULT, com.applovin.exoplayer2.e.i.e.class}};
        for (Object[] c : cases) {
            l factory = (l) c[0];
            // Both the plain call and a(uri, headers) must return exactly one extractor of the
            // listed class.
            for (h_2[] extractors : new h_2[][]{factory.createExtractors(), factory.a(uri, Map.of())}) {
                assertEquals(1, extractors.length);
                assertEquals(c[1], extractors[0].getClass());
            }
        }
        // ExtractorProvider also has its own URI overload, and that overload gives the same class.
        assertEquals(com.applovin.exoplayer2.e.i.e.class, ExtractorProvider.DEFAULT.createExtractors(uri, Map.of())[0].getClass());
        // DefaultExtractorsFactory4 and ExtractorUtil return empty arrays, not null.
        assertEquals(0, DefaultExtractorsFactory4.INSTANCE.createExtractors().length);
        assertEquals(0, DefaultExtractorsFactory4.INSTANCE.a(uri, Map.of()).length);
        assertEquals(0, ExtractorUtil.emptyExtractors().length);
    }

    @Test
    public void componentGivesTheSameRuntimeEachTime() {
        TransportRuntimeComponent component = AppComponent2.builder().setApplicationContext(app).build();
        TransportRuntime runtime = component.getTransportRuntime();
        assertNotNull(runtime);
        // One component caches its runtime and event store, returning the same instance on every
        // call, while a second component builds its own runtime.
        assertSame(runtime, component.getTransportRuntime());
        assertSame(component.getEventStore(), component.getEventStore());
        assertNotSame(runtime, AppComponent2.builder().setApplicationContext(app).build().getTransportRuntime());
        try {
            // Building without an application context fails with IllegalStateException instead of
            // yielding a half-built component.
            AppComponent2.builder().build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("android.content.Context must be set", e.getMessage());
        }
    }
}
