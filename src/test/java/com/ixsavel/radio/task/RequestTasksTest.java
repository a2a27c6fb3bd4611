/*
 * Each test runs one or more request tasks against the API server started for the class. Each task
 * is an anonymous subclass whose onSuccess, and where needed an error hook, stores the result in
 * box. answer() then waits until box is filled. Tests that run several tasks clear box in between,
 * or answer() would return the earlier result at once. The expected values come from the server's
 * data set. The last tests call ApiClient directly to check which exception, and which task hook,
 * a bad answer or an unreachable server leads to.
 */
package com.ixsavel.radio.task;

import static com.ixsavel.radio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixsavel.radio.ApiServerSupport;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.data.ApiException;
import com.ixsavel.radio.data.MalformedResponseException;
import com.ixsavel.radio.request.*;
import com.ixsavel.radio.response.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each request task against the stub API server: the answer reaches onSuccess parsed, computed
 * from the request.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-slot holder that the anonymous tasks can write into from their callbacks. JUnit builds
     * a new test instance for each test, so every test starts with it empty.
     */
    private final Object[] box = new Object[1];

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; every task in every test talks to this one server.
        ApiServerSupport.start();
    }

    @SuppressWarnings("unchecked")
    private <T> T answer() {
        // Waits until some callback has filled the slot.
        waitFor("the answer", () -> box[0] != null);
        // The cast is unchecked, so a result of the wrong type only fails where the caller assigns
        // it.
        return (T) box[0];
    }

    @Test
    public void classListHasTheTags() {
        new TingTingRadioTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new TingTingRadioRequest());
        TingTingRadioResponse r = answer();
        assertEquals("Pop", r.data.get(0).name);
        // The second tag of the first class has id 12.
        assertEquals(12, r.data.get(0).tag_list.get(1).id);
    }

    @Test
    public void choiceListHoldsTheChosenStations() {
        new ChoiceRadioTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new ChoiceRadioRequest());
        ChoiceRadioResponse r = answer();
        assertEquals(4, r.data.size());
        assertEquals("97.4", r.data.get(1).frequency);
    }

    @Test
    public void areaListFollowsTheType() {
        new GuangboTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GuangboResquest("guowai"));
        GuangboResponse r = answer();
        assertEquals(2, r.data.size());
        assertEquals("United Kingdom", r.data.get(0).name);
    }

    @Test
    public void radioListPagesTheClassAndTag() {
        new RadioListTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new RadioListInfoRequest(1, 11, 2, 1));
        RadioListInfoResponse first = answer();
        // Cleared so that answer() waits for the second task instead of returning the first
        // result.
        box[0] = null;
        new RadioListTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new RadioListInfoRequest(1, 11, 2, 2));
        RadioListInfoResponse second = answer();
        // 4 records over 2 pages means 2 stations a page, which the size of the second page
        // confirms.
        assertEquals(4, first.data.total_records);
        assertEquals(2, first.data.total_page);
        assertEquals(2, second.data.radio_list.size());
        // The two pages must not begin with the same station, so the pages do not overlap.
        assertNotEquals(first.data.radio_list.get(0).id, second.data.radio_list.get(0).id);
    }

    @Test
    public void areaAndGenreListsFilterTheStations() {
        new AreaFrequencyTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GetAreaFrequencyRequest(102, 1, 10));
        GetAreaFrequencyResponse area = answer();
        assertEquals("Shanghai", area.data.area_name);
        assertEquals(3, area.data.fm_list.size());
        // Cleared again before the second task, for the same reason as above.
        box[0] = null;
        new LiupaiFrequencyTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GetLiupaiFrequencyRequest(203, 1, 10));
        GetLiupaiFrequencyResponse genre = answer();
        assertEquals("Traffic", genre.data.fm_content_class_name);
        assertEquals(2, genre.data.total_records);
    }

    @Test
    public void programsAndTheirAudiosOfARadio() {
        new RadioProgramTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GetRadioProgramRequest(301, ""));
        GetRadioProgramResponse programs = answer();
        assertEquals(2, programs.data.programs_list.size());
        assertEquals("The Moon Rabbit", programs.data.programs_list.get(0).first_vod_info.audio_name);
        box[0] = null;
        new RadioProgramAllAudiosTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GetRadioProgramAllAudiosRequest(301, "album", 3011));
        GetRadioProgramAllAudiosResponse audios = answer();
        assertEquals(3, audios.data.audios_info_list.size());
        // The server builds play_url from the audio's vod_id and duration, here 90002 and 40, as
        // /audio/{id}.wav?duration={s}.
        assertTrue(audios.data.audios_info_list.get(1).play_url.endsWith("/audio/90002.wav?duration=40"));
        box[0] = null;
        new ProgramAllTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GetProgramAllRequest(302, ""));
        GetProgramAllAudiosResponse all = answer();
        assertEquals(1, all.data.programs_list.size());
    }

    @Test
    public void firstPlayIsTheNearestArea() {
        new FirstPlayVodTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new GetFirstPlayVodResquest(23.1f, 113.3f));
        GetFirstPlayVodResponse r = answer();
        assertEquals("guangbo", r.data.level_1);
        assertEquals("Guangzhou", r.data.level_2.name);
        assertEquals(1021, r.data.level_3.id);
    }

    @Test
    public void liveScheduleOfTheAskedDate() {
        // 86,400,000 ms is one day. The US-locale yyyy-MM-dd pattern matches the one the server
        // formats its dates with.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - 86400000L));
        new PlayLiveTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new PlayLiveRequest(1012, yesterday));
        PlayLiveResponse r = answer();
        assertEquals("Shanghai Classic Radio", r.data.fm_name);
        // For a past date every program has ended, so none is current, and each has replay audio
        // that lasts end minus start. 21600 s means the first program runs six hours.
        assertEquals(7, r.data.fm_program_list.size());
        assertEquals(0, r.data.fm_program_list.get(0).is_current_program);
        assertEquals(21600, r.data.fm_program_list.get(0).fm_program_vod_info.duration);
        // The server lists the last seven dates starting with today, so index 1 is yesterday.
        assertEquals(yesterday, r.data.available_dates_list.get(1).date);
    }

    @Test
    public void noNewerVersionWithoutOneInTheData() {
        new CheckVersionTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new BaseRequest());
        UpdateVersionResponse r = answer();
        assertNull(r.data.new_versions);
        assertEquals("This is the latest version", r.error);
        box[0] = null;
        new TingFmVersionTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
        }.execute(new BaseRequest());
        assertNull(((UpdateVersionResponse) answer()).data.new_versions);
    }

    @Test
    public void anUnknownIdIsADataErrorWithTheServersText() {
        new AreaFrequencyTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
            // Data errors come to this hook instead of onSuccess; the server answers an id it
            // cannot find with errno 1001 and text naming the id and the list.
            protected void onDataException(ErrorCodeResp e) { box[0] = e; }
        }.execute(new GetAreaFrequencyRequest(999, 1, 10));
        ErrorCodeResp e = answer();
        assertEquals(1001, e.errno);
        assertEquals("unknown id 999 in areas", e.error);
    }

    @Test
    public void anAnswerWithoutErrnoIsMalformedAndAServerError() {
        // The server does not know this path, so it answers 404 with only a message field and no
        // errno, which ApiClient must treat as malformed.
        String url = "http://127.0.0.1:" + System.getProperty("radio.api.port") + "/no/such/api";
        try {
            ApiClient.getObject(url, new BaseRequest(), BaseResponse.class);
            // Reached only if getObject returned instead of throwing.
            throw new AssertionError("no exception");
        } catch (MalformedResponseException expected) {
            assertTrue(expected.getMessage().contains("no such API"));
        }
        // The same malformed answer, when it goes through a task, must end in onServerException.
        requestThrough(url);
    }

    @Test
    public void anUnreachableServerIsAServerError() {
        // Port 1 on the local host, where nothing is expected to listen; a refused connection is a
        // server error, not a missing network.
        requestThrough("http://127.0.0.1:1/tingradio/get_choice_list");
    }

    private void requestThrough(String url) {
        new AsyncRequestTask(context, false) {
            // Replaces the task's own call with a call to the given URL; params[0] is the
            // BaseRequest passed to execute().
            protected Object doLogic(Object... params) {
                return ApiClient.getObject(url, params[0], BaseResponse.class);
            }
            protected void onSuccess(Object r) { box[0] = r; }
            protected void onServerException() { box[0] = "server"; }
        }.execute(new BaseRequest());
        assertEquals("server", answer());
    }

    @Test
    public void withoutANetworkNothingIsAsked() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With neither Wi-Fi nor mobile info present, the task sees no connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        new ChoiceRadioTask(context, false) {
            protected void onSuccess(Object r) { box[0] = r; }
            protected void onNoNetWorkException() { box[0] = "no network"; }
        }.execute(new ChoiceRadioRequest());
        // Checked at once with no waiting, so the no-network hook must run inside execute()
        // itself, before any request is sent.
        assertEquals("no network", box[0]);
    }

    @Test(expected = ApiException.class)
    public void aNonZeroErrnoThrowsApiException() {
        // The server answers this with a non-zero errno either way: 1001 if the id is unknown, or
        // 1004 because non-lenient parsing rejects "not-a-date". getObject and postObject are
        // expected to turn that errno into ApiException.
        ApiClient.postObject(com.ixsavel.radio.core.ApiUrls.playFmUrl, new PlayLiveRequest(1001, "not-a-date"), PlayLiveResponse.class);
    }
}
