/*
 * Tests Tool's signing helpers in one JUnit test run under Robolectric. It covers the signature
 * built from a parameter map and a secret, the null result of SHA-1 for empty or null input, and
 * the length and characters of random strings.
 */
package edu.a2233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    @Test
    public void signExpandsShortKeysSortsAndLeavesOutSignAndEmptyValues() {
        Map<String, String> params = new HashMap<>();
        params.put("a", "key1");
        params.put("o", "order9");
        params.put("amount", "100");
        params.put("pName", "金币");
        // Neither the empty "e" entry nor the stale "sign" entry appears in the signed string the
        // expected hash is built from. The assertion therefore holds only if createSign drops
        // both.
        params.put("e", "");
        params.put("sign", "OLD");
        // SHA-1 of "appKey=key1&cpOrderId=order9&payAmount=100&productName=金币&secret=s3cret",
        // worked out apart from this code, from index 8, upper-cased
        assertEquals("9BE05799650A19AC4E36ECCA138DF6C9", Tool.createSign(params, "s3cret"));
        assertNull(Tool.sha1(""));
        assertNull(Tool.sha1(null));
        // The regex demands exactly the requested length, here 40, using only lowercase letters
        // and digits.
        assertTrue(Tool.getRandomStr(40).matches("[a-z0-9]{40}"));
    }
}
