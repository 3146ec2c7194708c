/*
 * Checks that notifyResult sends a code-200 response's data to onSuccess, sends any other code
 * with its message to onError, and skips a null callback. It also checks that InitConfig's config
 * key follows its online flag.
 */
package com.meta.android.mpg.mix.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ResultDispatcherTest {

    static class ConfigRequest extends ResultDispatcher {
        final List<String> events = new ArrayList<>();

        void deliver(ResponseResult<InitConfig> result, boolean withCallback) {
            notifyResult(withCallback ? new ResultCallback<InitConfig>() {
                @Override
                public void onSuccess(InitConfig data) {
                    // Records the config key, the maintain field and the first menu title; the
                    // JSON's content value comes back through maintain.
                    events.add(data.getConfigKey() + " " + data.maintain + " " + data.menuList.get(0).title);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    events.add(code + " " + errorMsg);
                }
            } : null, result);
        }
    }

    @Test
    public void configResponseGoesToSuccessOnlyForCode200() {
        String json = "{\"code\":200,\"message\":\"ok\",\"data\":{\"online\":true,\"status\":false,"
                + "\"content\":\"维护中\",\"menuList\":[{\"title\":\"客服\",\"type\":\"1\",\"url\":\"u\"}]}}";
        ResponseResult<InitConfig> result = new Gson().fromJson(json,
                new TypeToken<ResponseResult<InitConfig>>() {
                }.getType());
        ConfigRequest request = new ConfigRequest();
        request.deliver(result, true);

        result.data.online = false;
        result.code = 500;
        result.message = "busy";
        request.deliver(result, true);
        // With no callback, the second 500 result adds nothing, so exactly two events are
        // recorded.
        request.deliver(result, false);
        assertEquals(List.of("sdk_online_game_compliance_configure 维护中 客服", "500 busy"), request.events);
        // online was set to false above, which switches the key from the online name to the
        // single-game name.
        assertEquals("sdk_single_game_compliance_configure", result.data.getConfigKey());
    }
}
