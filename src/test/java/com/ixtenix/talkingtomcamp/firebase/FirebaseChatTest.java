/*
 * Exercises the Firebase chat bridge in NativeLib inside a Robolectric-hosted Engine by calling
 * NativeLib_Firebase_* methods and comparing what reached the engine, as captured in
 * LoaderAPI.engineCalls, with expected argument lists. setUp starts the engine, runs libO7_Init,
 * points Firebase at a database named after the running test, and then empties the capture list.
 * tearDown disconnects before stopping the engine. The engine() helper idles the main looper,
 * normalises volatile values and empties the capture list, so each assertion sees only the calls
 * made since the previous one.
 */
package com.ixtenix.talkingtomcamp.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.talkingtomcamp.NativeLib;

import host.Engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseChatTest {

    /**
     * Prefix stripped from every captured call, so expected strings hold only the arguments.
     */
    private static final String EVENT = "native_NativeLib_Firebase_SendEventToApp(";

    @Rule
    public TestName name = new TestName();

    private final Engine<NativeLib> engine = new Engine<>(new NativeLib());
    private final NativeLib lib = engine.lib;

    @Before
    public void setUp() throws Exception {
        engine.start();
        engine.call("libO7_Init", "false", "false", "0", "null", "null");
        init();
        // Start-up and init traffic is dropped here, so the first engine() call in a test returns
        // only that test's own calls.
        LoaderAPI.engineCalls.clear();
    }

    @After
    public void tearDown() {
        lib.NativeLib_Firebase_Disconnect();
        engine.stop();
    }

    /** Each test has a tree of its own. */
    private void init() {
        FirebaseCredentials credentials = new FirebaseCredentials();
        credentials.databaseUrl = "https://" + name.getMethodName() + ".firebaseio.example";
        lib.NativeLib_Firebase_Init(credentials);
    }

    /** What reached the engine since the last look, push keys shown as K and times as T. */
    private static List<String> engine() {
        // Runs the tasks posted to the main looper, so callbacks delivered through it are in
        // engineCalls before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (String call : LoaderAPI.engineCalls) {
            // Push keys ("-" plus 19 digits) become K, "ts":<digits> becomes "ts":T, and a
            // trailing numeric argument is dropped. For example, 3, 6, "r1", "null", 42) becomes
            // 3, 6, "r1", "null").
            calls.add(call.replace(EVENT, "").replaceAll("-\\d{19}", "K").replaceAll("\"ts\":\\d+", "\"ts\":T")
                    .replaceAll(", \\d+\\)$", ")"));
        }
        LoaderAPI.engineCalls.clear();
        return calls;
    }

    /**
     * Builds a query with only limitToLast set.
     */
    private static FirebaseQuery last(int n) {
        FirebaseQuery query = new FirebaseQuery();
        query.limitToLast = n;
        return query;
    }

    @Test
    public void loginWithTokenReachesEngine() {
        // A non-empty token is reported as LoggedIn(true), and an empty one as LoggedIn(false).
        lib.NativeLib_Firebase_Login("player-7");
        assertEquals(Arrays.asList("native_NativeLib_Firebase_LoggedIn(true)"), engine());
        lib.NativeLib_Firebase_Login("");
        assertEquals(Arrays.asList("native_NativeLib_Firebase_LoggedIn(false)"), engine());
    }

    @Test
    public void listenersForwardChangesUntilRemoved() {
        lib.NativeLib_Firebase_AddListener(1, 2, "rooms", null);
        lib.NativeLib_Firebase_AddListener(2, 2, "rooms/r1", last(1));
        lib.NativeLib_Firebase_AddListener(3, 0, "rooms/r1", last(1));
        lib.NativeLib_Firebase_AddListener(4, 1, "rooms/r1", null);
        lib.NativeLib_Firebase_AddListener(5, 3, "online/u1", null);
        lib.NativeLib_Firebase_AddListener(6, 2, "online", null);
        lib.NativeLib_Firebase_AddListener(8, 3, "online/u2", null);
        // Listener 8 is removed before the looper is idled, so nothing from it appears. For the
        // still-empty room, listeners 3 and 4 report code 6 with "null".
        lib.NativeLib_Firebase_RemoveListener(8);
        assertEquals(Arrays.asList(
                "3, 6, \"r1\", \"null\")",
                "4, 6, \"r1\", \"null\")",
                "6, 1, \"u1\", \"{\"eD\":{\"o\":true},\"ts\":T}\")"), engine());

        // Adds under listener 2's path, rooms/r1. Listeners 1, 2 and 3 are told, but listener 4 is
        // not.
        lib.NativeLib_Firebase_AddEntry(2, "{\"m\":\"hi\"}");
        assertEquals(Arrays.asList(
                "1, 1, \"r1\", \"{\"K\":{\"m\":\"hi\",\"ts\":T}}\")",
                "2, 1, \"K\", \"{\"m\":\"hi\",\"ts\":T}\")",
                "3, 6, \"r1\", \"{\"K\":{\"m\":\"hi\",\"ts\":T}}\")"), engine());

        lib.NativeLib_Firebase_RemoveListener(3);
        lib.NativeLib_Firebase_RemoveListener(5);
        // Listener 2, limited to the last entry, now reports code 3 for the displaced "hi" entry
        // and code 1 for "yo". Listener 6 reports code 3 for u1 once listener 5 on online/u1 has
        // gone.
        lib.NativeLib_Firebase_AddEntry(2, "{\"m\":\"yo\"}");
        assertEquals(Arrays.asList(
                "6, 3, \"u1\", \"{\"eD\":{\"o\":true},\"ts\":T}\")",
                "1, 2, \"r1\", \"{\"K\":{\"m\":\"hi\",\"ts\":T},\"K\":{\"m\":\"yo\",\"ts\":T}}\")",
                "2, 3, \"K\", \"{\"m\":\"hi\",\"ts\":T}\")",
                "2, 1, \"K\", \"{\"m\":\"yo\",\"ts\":T}\")"), engine());

        lib.NativeLib_Firebase_Disconnect();
        // Reconnecting to the same test-named tree shows that data survives the disconnect:
        // listener 7 first receives the earlier "yo".
        init();
        lib.NativeLib_Firebase_AddListener(7, 2, "rooms/r1", last(1));
        lib.NativeLib_Firebase_AddEntry(7, "{\"m\":\"bye\"}");
        assertEquals(Arrays.asList(
                "7, 1, \"K\", \"{\"m\":\"yo\",\"ts\":T}\")",
                "7, 3, \"K\", \"{\"m\":\"yo\",\"ts\":T}\")",
                "7, 1, \"K\", \"{\"m\":\"bye\",\"ts\":T}\")"), engine());
    }

    @Test
    public void entriesAddedAndDeletedChangeTheTree() {
        lib.NativeLib_Firebase_AddListener(1, 2, "chat", null);
        lib.NativeLib_Firebase_AddEntry(1, "{\"m\":\"hi\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the raw call before engine() rewrites it. The first quoted argument is the real
        // push key.
        String key = LoaderAPI.engineCalls.get(0).split("\"")[1];
        // The delete answers 0 for success. The later listener then sees the chat as empty, with
        // code 6 and "null".
        assertEquals(0, lib.NativeLib_Firebase_DeleteEntry(1, key));
        lib.NativeLib_Firebase_AddListener(2, 1, "chat", null);
        assertEquals(Arrays.asList(
                "1, 1, \"K\", \"{\"m\":\"hi\",\"ts\":T}\")",
                "1, 3, \"K\", \"{\"m\":\"hi\",\"ts\":T}\")",
                "2, 6, \"chat\", \"null\")"), engine());
    }

    @Test
    public void duplicateOrUnknownIdAnswers2() {
        // The first use of id 1 answers 0. Any reuse, or any use of an unknown id such as 9,
        // answers 2.
        assertEquals(0, lib.NativeLib_Firebase_AddListener(1, 0, "chat", null));
        assertEquals(2, lib.NativeLib_Firebase_AddListener(1, 2, "chat", null));
        assertEquals(2, lib.NativeLib_Firebase_RemoveListener(9));
        assertEquals(2, lib.NativeLib_Firebase_AddEntry(9, "{}"));
        assertEquals(2, lib.NativeLib_Firebase_DeleteEntry(9, "k"));
    }
}
