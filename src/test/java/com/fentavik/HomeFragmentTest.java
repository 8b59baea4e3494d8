/*
 * Drives MainActivity and its home fragment under Robolectric against a real BackendServer,
 * pointing UrlConfig at it through the system property. Each test seeds or clears saved settings,
 * builds the activity, then drains the main looper with short sleeps until the screen reaches the
 * expected state, because requests run on background threads and post back to the main thread.
 * Assertions read views by id, check started intents and broadcasts through Robolectric shadows,
 * and check toasts for failures.
 */
package com.fentavik;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.baidu.location.LocationClient;
import com.fentavik.activity.CollegeDetailActivity;
import com.fentavik.activity.MainActivity;
import com.fentavik.activity.OfflineActionActivity;
import com.fentavik.activity.PolicyH5Activity;
import com.fentavik.activity.ResultsAndDemandsDetailActivity;
import com.fentavik.activity.city.FairDetailActivity;
import com.fentavik.activity.hall.AllActionActivity;
import com.fentavik.protocol.data.mode.CollegeInfo;
import com.fentavik.protocol.data.mode.ExpertInfo;
import com.ky.syntask.net.UrlConfig;
import com.ky.syntask.utils.PreferenceUtils;
import com.ky.syntask.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The Robolectric application, used for broadcasts, strings, toasts and the connectivity
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so a test that stops it does not affect the next one.
        server = new BackendServer(0);
        System.setProperty(UrlConfig.SERVER_KEY, server.address());
        // Cleared so that only tests that set a location fix get one.
        System.clearProperty(LocationClient.FIX_KEY);
        // Initialised here as well as in MainActivity, so settings can be seeded before the
        // activity exists.
        PreferenceUtils.init(app);
    }

    @After
    public void stopServer() {
        // Stops whichever server the test started last; one test replaces the field partway
        // through.
        server.stop();
    }

    private void start(String savedChannelId) {
        // null leaves nothing saved, so the home screen has to find its channel by location or
        // through the city grid, as the first-start tests expect.
        if (savedChannelId != null) {
            // Seeds a saved channel as JSON named Saved, which the home screen is expected to show
            // as its channel name.
            PreferenceUtils.saveCityMatchInfo("{\"channelName\":\"Saved\",\"channelId\":\"" + savedChannelId + "\"}");
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, of draining the main looper; the final
        // assert turns a timeout into a failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void waitForHome() throws InterruptedException {
        // A fully loaded home has 2 colleges, 4 experts, 3 results and 5 activities; the wait
        // needs all four counts at once.
        waitFor(() -> rows(R.id.ll_college_change_list).getChildCount() == 2 && grid().getCount() == 4
                && rows(R.id.ll_result_change_list).getChildCount() == 3 && rows(R.id.ll_action_item).getChildCount() == 5);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private GridView grid() {
        return view(R.id.ll_expert_change_list);
    }

    private ViewGroup rows(int containerId) {
        return view(containerId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String firstRow(int containerId, int id) {
        return text(rows(containerId).getChildAt(0), id);
    }

    /** Taps after a pause, so that the fast-click guard lets the tap through. */
    private void tap(View view) {
        // One second is twice the 500 ms window of FastClickUtils, whose clock Robolectric
        // advances along with the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private void pullDown() {
        SwipeRefreshLayout refresh = view(R.id.rv_home_list);
        long time = SystemClock.uptimeMillis();
        // A down at y 50, a move to y 200 and an up at y 350, all at x 100 and one timestamp, make
        // the drag; the assert then requires b() to be true.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 350}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 100, step[1], 0));
        }
        assertTrue(refresh.b());
    }

    private Intent started(Class<?> screen) {
        // Takes the next started intent off the queue, so each call checks one navigation in
        // order; if nothing was started, getComponent throws NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Broadcasts pile up over a test, so the last one belongs to the latest tap.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void savedChannel_showsEverySectionFromServer() throws Exception {
        // Channel 1 is seeded, so the server's Riverside data should fill every section.
        start("1");
        waitForHome();
        assertEquals("Saved", text(activity.getWindow().getDecorView(), R.id.tv_home_channel_name));
        assertEquals("Riverside fair 1", firstRow(R.id.ll_action_item, R.id.tv_action_title));
        assertEquals("Riverside patent 1", firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title));
        assertEquals("Riverside college 1", firstRow(R.id.ll_college_change_list, R.id.tv_college_name));
        // The adapter count can be ready before the grid lays out its children, so the children
        // are waited for separately.
        waitFor(() -> grid().getChildCount() == 4);
        assertEquals("Riverside expert 4", text(grid().getChildAt(3), R.id.tv_experts_list_name));
        assertEquals("Riverside notice 2", text(rows(R.id.notice_dynamic).getChildAt(1), R.id.tv_title));

        ViewGroup banner = view(R.id.banner_qa_accordion);
        assertEquals(2, banner.getChildCount());
        // After three seconds the banner should be showing its second picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
    }

    @Test
    public void rows_followTheirRules() throws Exception {
        start("1");
        waitForHome();
        // The expected badge resource for each activity row in order; 0 marks a row without a
        // badge, read from a null drawable.
        int[] badges = {R.drawable.ic_action_prepare, R.drawable.ic_action_prepare, R.drawable.ic_action_ing, R.drawable.ic_action_end, 0};
        for (int i = 0; i < badges.length; i++) {
            Drawable badge = ((ImageView) rows(R.id.ll_action_item).getChildAt(i).findViewById(R.id.iv_action_state)).getDrawable();
            assertEquals(badges[i], badge == null ? 0 : shadowOf(badge).getCreatedFromResId());
        }
        ViewGroup results = rows(R.id.ll_result_change_list);
        // The divider shows on the middle result row and is hidden on the last one.
        assertEquals(View.VISIBLE, results.getChildAt(1).findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, results.getChildAt(2).findViewById(R.id.line).getVisibility());
        ViewGroup colleges = rows(R.id.ll_college_change_list);
        // The address joins province and city with a space; a college without a province keeps the
        // leading space, giving " Riverside".
        assertEquals("Lake Riverside", text(colleges.getChildAt(0), R.id.tv_address));
        assertEquals(" Riverside", text(colleges.getChildAt(1), R.id.tv_address));
        assertEquals("14", text(colleges.getChildAt(1), R.id.tv_expert_num));

        tap(view(R.id.tv_result_change));
        tap(view(R.id.tv_college_change));
        waitFor(() -> firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title).equals("Riverside patent 4")
                && firstRow(R.id.ll_college_change_list, R.id.tv_college_name).equals("Riverside college 3"));
        // In the next batch, the address views of the first result and first college are expected
        // to be hidden.
        assertEquals(View.GONE, results.getChildAt(0).findViewById(R.id.tv_achievements_address).getVisibility());
        assertEquals(View.GONE, colleges.getChildAt(0).findViewById(R.id.tv_address).getVisibility());
    }

    @Test
    public void firstStart_matchingFixSavesTheChannelAndLoadsItsHome() throws Exception {
        // The fix has three comma-separated parts; Hillcrest, the middle one, should match the
        // server's channel 2.
        System.setProperty(LocationClient.FIX_KEY, "Stone,Hillcrest,Old Town");
        start(null);
        waitForHome();
        assertEquals("Hillcrest", text(activity.getWindow().getDecorView(), R.id.tv_home_channel_name));
        assertEquals("Hillcrest patent 1", firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title));
        // The match is stored twice: as the app's channel in UserUtils and as the raw city-match
        // JSON.
        assertEquals("2", UserUtils.getDuliApp().channelId);
        assertTrue(PreferenceUtils.getCityMatchInfo().contains("Hillcrest"));
    }

    @Test
    public void noMatch_theCityGridPicksTheChannel() throws Exception {
        start(null);
        GridView cities = view(R.id.gv_city);
        // With no saved channel and no fix, the home list stays hidden and the four-city picker
        // shows under the city title.
        waitFor(() -> cities.getCount() == 4);
        assertEquals(View.GONE, view(R.id.rv_home_list).getVisibility());
        assertEquals(activity.getString(R.string.city), activity.getTitle().toString());

        // Position 2 is expected to be Bayview with channel id 3; choosing it returns the title to
        // the app name.
        cities.performItemClick(null, 2, 2);
        waitForHome();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals("Bayview patent 1", firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title));
        assertEquals("3", UserUtils.getDuliApp().channelId);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Changing the channel is expected to send these two broadcasts, in this order.
        assertEquals("action.refresh.collect.type", sent.get(0).getAction());
        assertEquals("action.refresh.my.live", sent.get(1).getAction());

        // Tapping the channel name reopens the city picker and its title.
        tap(view(R.id.tv_home_channel_name));
        assertEquals(View.VISIBLE, cities.getVisibility());
        assertEquals(activity.getString(R.string.city), activity.getTitle().toString());

        cities.performItemClick(null, 3, 3); // a channel with no activities and no lists
        waitFor(() -> view(R.id.ll_action).getVisibility() == View.GONE && grid().getVisibility() == View.GONE);
        // The extra half second and drain let any late update finish, which shows that the earlier
        // result and college lists are kept rather than cleared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bayview patent 1", firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title));
        assertEquals(2, rows(R.id.ll_college_change_list).getChildCount());
    }

    @Test
    public void change_showsTheNextBatchOfEachKind() throws Exception {
        start("1");
        waitForHome();
        // Each change button replaces its section with the next batch: results start at patent 4,
        // colleges at college 3 and experts at expert 5.
        tap(view(R.id.tv_result_change));
        tap(view(R.id.tv_expert_change));
        tap(view(R.id.tv_college_change));
        waitFor(() -> firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title).equals("Riverside patent 4")
                && firstRow(R.id.ll_college_change_list, R.id.tv_college_name).equals("Riverside college 3")
                && ((ExpertInfo) grid().getItemAtPosition(0)).showName.equals("Riverside expert 5"));
    }

    @Test
    public void pullingDown_refreshesTheContent() throws Exception {
        start("1");
        waitForHome();
        // A pull reloads the home, which the server answers with the next result batch; the wait
        // also needs b() to turn false again.
        pullDown();
        waitFor(() -> firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title).equals("Riverside patent 4")
                && !((SwipeRefreshLayout) view(R.id.rv_home_list)).b());
    }

    @Test
    public void pullingDown_redoesTheMatchWhileNothingIsSaved() throws Exception {
        // The server is down from the start, so the location match fails with the network-error
        // toast and nothing is saved.
        server.stop();
        System.setProperty(LocationClient.FIX_KEY, "Lake,Riverside,");
        start(null);
        waitFor(() -> app.getString(R.string.exception_net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PreferenceUtils.getCityMatchInfo());
        ShadowToast.reset();
        pullDown();
        // With nothing saved, a pull retries the match instead of loading a home; it fails again
        // with a toast and b() returns to false.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !((SwipeRefreshLayout) view(R.id.rv_home_list)).b());

        // A new server on a new port; UrlConfig picks up the changed property on its next
        // getInstance call, so the next pull matches and shows Riverside.
        server = new BackendServer(0);
        System.setProperty(UrlConfig.SERVER_KEY, server.address());
        pullDown();
        waitForHome();
        assertEquals("Riverside", text(activity.getWindow().getDecorView(), R.id.tv_home_channel_name));
    }

    @Test
    public void taps_openTheirScreensWithTheItem() throws Exception {
        start("1");
        waitForHome();
        // touch_helper_item is the tap target inside a row; the intent it starts is replayed into
        // a real detail activity to check its text.
        tap(rows(R.id.ll_result_change_list).getChildAt(0).findViewById(R.id.touch_helper_item));
        Intent intent = started(ResultsAndDemandsDetailActivity.class);
        View detail = Robolectric.buildActivity(ResultsAndDemandsDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("Riverside patent 1\nInvention\nRiverside", text(detail, R.id.tv_detail));
        tap(rows(R.id.ll_college_change_list).getChildAt(0).findViewById(R.id.touch_helper_item));
        assertEquals("Riverside college 1", ((CollegeInfo) started(CollegeDetailActivity.class).getSerializableExtra("com.fentavik.content")).collegeName);

        ViewGroup actions = rows(R.id.ll_action_item);
        tap(actions.getChildAt(0));
        assertEquals("Riverside fair 1", started(FairDetailActivity.class).getStringExtra("com.fentavik.title"));
        tap(actions.getChildAt(1));
        // The second activity row opens its link with userId appended, empty because nobody is
        // signed in.
        assertEquals("https://example.com/act1?userId=", started(OfflineActionActivity.class).getStringExtra("com.fentavik.string"));
        // The ended activity's row is expected to start nothing; otherwise every intent taken off
        // the queue below would be one step behind.
        tap(actions.getChildAt(3));
        tap(view(R.id.tv_action));
        started(AllActionActivity.class);
        tap(view(R.id.tv_action_more));
        started(AllActionActivity.class);
        tap(view(R.id.tv_policy_match));
        started(PolicyH5Activity.class);

        ViewGroup banner = view(R.id.banner_qa_accordion);
        // The second picture is expected to start nothing, so the next intent is the first
        // picture's ad link.
        tap(banner.getChildAt(1));
        tap(banner.getChildAt(0));
        assertEquals("https://example.com/ad1", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing the active network makes NetworkUtils report offline; the policy link and the
        // ad must then show the network-error toast and start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (View offline : new View[] {view(R.id.tv_policy_match), banner.getChildAt(0)}) {
            ShadowToast.reset();
            tap(offline);
            assertEquals(app.getString(R.string.exception_net_error), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void taps_broadcastToTheRestOfTheApp() throws Exception {
        start("1");
        waitForHome();
        // Each heading and its more link broadcast a tab change carrying the same type.
        int[] ids = {R.id.tv_result, R.id.tv_result_more, R.id.tv_demand, R.id.tv_expert, R.id.tv_expert_more, R.id.tv_college, R.id.tv_college_more};
        String[] types = {"result", "result", "demand", "expert", "expert", "college", "college"};
        for (int i = 0; i < ids.length; i++) {
            tap(view(ids[i]));
            assertEquals("action.key.tab.change", lastBroadcast().getAction());
            assertEquals(types[i], lastBroadcast().getStringExtra("type"));
        }
        tap(view(R.id.ll_notice));
        assertEquals(0, lastBroadcast().getIntExtra("com.fentavik.int", -1));

        view(R.id.tv_demand).performClick(); // within the fast-click window: ignored
        // The untimed click comes right after the notice tap, so the guard drops it and the latest
        // broadcast is still the notice bar's, with this action.
        assertEquals("action.key.to.information", lastBroadcast().getAction());
    }

    @Test
    public void failedRequests_showTheirErrorAndKeepTheViews() throws Exception {
        // Channel 9 is unknown to the server, whose error msg should reach the user as the toast
        // text.
        start("9");
        waitFor(() -> ShadowToast.showedToast("Unknown channel"));

        start("1");
        waitForHome();
        // Stopping the server after the load turns the next change request into a network error,
        // while the rows already shown stay.
        server.stop();
        tap(view(R.id.tv_result_change));
        waitFor(() -> app.getString(R.string.exception_net_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Riverside patent 1", firstRow(R.id.ll_result_change_list, R.id.tv_achievements_title));
    }
}
