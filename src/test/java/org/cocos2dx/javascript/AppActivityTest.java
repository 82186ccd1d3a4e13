/*
 * Launches AppActivity under Robolectric before each test, then makes the same static ad calls the
 * game's script makes and checks what the script was told. The stub SDK posts every answer to the
 * main looper, so each check first idles it and then reads the bridge's log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Activity activity;

    @Before
    public void launch() {
        // setup() runs onCreate, so every test starts with the SDK init and the three full-screen
        // ads' initAd calls already made.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // Runs the main looper past the ads' 200 ms delays and gives what the script has been told.
    private static List<String> script() {
        // Idling 300 ms clears each 200 ms delay with 100 ms to spare; a shorter span could leave
        // a callback unrun and its message missing from the log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // ShadowLog keeps a test's whole log, so the list holds every script call so far, not only
        // those since the last call.
        return logged("Cocos2dxJavascriptJavaBridge");
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Relies on the native ad's container being the view added to the content frame most recently.
     */
    private ViewGroup nativeContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startInitialisesVivosSdkWithTheBuiltConfig() {
        script();
        // The stub manager succeeds only with an application and a non-empty media id, which the
        // placeholder media id gives.
        assertEquals(List.of("==== vivo广告SDK初始化_成功 ===="), logged("========="));
    }

    @Test
    public void rewardedVideoClosesRewardedWhenCachedAndFailsAtOnceWhenNot() {
        assertTrue(AppActivity.hasVideo());
        AppActivity.showVideo();
        // The first show spent the cache and its reload has not answered yet.
        AppActivity.showVideo();
        // The second show fails at once, while the first show's close waits on the looper, so the
        // failure is logged first.
        assertEquals(List.of("wVivoNativePlatform.onVideoFail();", "wVivoNativePlatform.onVideoClose(\"true\");"), script());
    }

    @Test
    public void imageInterstitialTellsTheScriptItClosedAndWithNoneLoadedOnlyLoads() {
        AppActivity.showInster();
        AppActivity.showInster();
        // One close for two shows: the second found nothing loaded and only started a load.
        assertEquals(List.of("wVivoNativePlatform.onInterAdClose();"), script());
        AppActivity.showInster();
        // The earlier close is still in the log, so a size of 2 means the third show, made after
        // the reload answered, added one more close.
        assertEquals(2, script().size());
    }

    @Test
    public void videoInterstitialTellsTheScriptItLoadedThenClosed() {
        AppActivity.showInsterVideo();
        assertEquals(List.of("wVivoNativePlatform.onInterAdLoad(\"1\");", "wVivoNativePlatform.onInterAdClose();"), script());
    }

    @Test
    public void nativeAdShowsHidesClosesAndLoadsAnewOnTheFourthShow() {
        AppActivity.initNative("native-id", 0, 0, 1);
        script();
        AppActivity.showNativeExpress();
        // "1" marks a load that succeeded.
        assertEquals(List.of("wVivoNativePlatform.nativeLoadBack(\"1\");"), script());
        ViewGroup container = nativeContainer();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof VivoNativeExpressView);

        AppActivity.hideNativeExpress();
        // Hiding changes only the container's visibility; the ad view stays in it.
        assertEquals(View.INVISIBLE, container.getVisibility());

        // A tap on the stub view calls onAdClose; index 1 is used because index 0 still holds the
        // earlier nativeLoadBack.
        container.getChildAt(0).performClick();
        assertEquals("wVivoNativePlatform.closeNativeBack();", script().get(1));

        AppActivity.showNativeExpress();
        script();
        View shown = container.getChildAt(0);
        AppActivity.showNativeExpress();
        script();
        // The second and third shows reuse the same view.
        assertSame(shown, container.getChildAt(0));
        AppActivity.showNativeExpress();
        script();
        // The shows are counted under "NativeValue" in the "user_info" preferences; by the fourth
        // the count is 4 and a new view has replaced the old one.
        assertEquals(4, activity.getSharedPreferences("user_info", 0).getInt("NativeValue", 0));
        assertNotSame(shown, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void nativeAdWithNoIdTellsTheScriptItsLoadFailed() {
        // With an empty id the stub load calls onAdFailed, which reaches the script as "0".
        AppActivity.initNative("", 0, 0, 3);
        script();
        AppActivity.showNativeExpress();
        assertEquals(List.of("wVivoNativePlatform.nativeLoadBack(\"0\");"), script());
    }
}
