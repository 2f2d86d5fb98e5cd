/*
 * Feeds one RequestTimings to ReflectedTimingsReporter twice, then reads back what it wrote under
 * welrenex/timings on external storage. all_timings.txt must hold the same report twice, and a
 * timings_ file must hold exactly one report.
 */
package com.welrenex.timings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.welrenex.timings.ReflectedTimingsReporter.GroupTimings;
import com.welrenex.timings.ReflectedTimingsReporter.RequestTimings;
import com.welrenex.timings.ReflectedTimingsReporter.SlotTimings;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimingsWriterTest {

	@Test
	public void aReportedRequestIsWrittenToItsOwnFileAndAppendedToAllTimings() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "welrenex/timings");
		// Passing Runnable::run makes the writes happen on the test thread, so the files exist
		// when report returns.
		ReflectedTimingsReporter reporter = new ReflectedTimingsReporter(Runnable::run);
		// The request runs 1500 to 1720, giving the 220ms callback line, and group 2 runs 1510 to
		// 1700, giving 190ms. The slot's 1530 and 1680 give the 150ms wire time.
		RequestTimings timings = new RequestTimings(1500, 1720, Map.of(2, new GroupTimings(2, 1510, 1700,
				Map.of("slot-a", new SlotTimings("slot-a", 1520, 1690, 1530, 1680)))));

		for (int run = 0; run < 2; run++) {
			// The interrupt flag is set before each report, so the writes must still happen on an
			// interrupted thread.
			Thread.currentThread().interrupt();
			reporter.report(timings);
		}

		String all = new String(Files.readAllBytes(new File(dir, "all_timings.txt").toPath()));
		// The file holds two equal reports, so its first half is one report.
		String one = all.substring(0, all.length() / 2);
		assertEquals(one + one, all);
		assertTrue(one.contains("WelreNex Callback: 220ms\r\n"));
		assertTrue(one.contains("Group 2 Elapsed Time:190ms\r\n"));
		assertTrue(one.contains("Slot:\r\nslot-a\r\n"));
		assertTrue(one.contains("Request Wire Elapsed Time:150ms"));
		File[] own = dir.listFiles((d, name) -> name.startsWith("timings_"));
		// At least one own file must exist, and the first one listed must equal a single report.
		assertTrue(own.length >= 1);
		assertEquals(one, new String(Files.readAllBytes(own[0].toPath())));
	}
}
