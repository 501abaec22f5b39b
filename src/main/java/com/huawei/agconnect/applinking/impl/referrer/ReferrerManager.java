/*
 * Collects agc_click_id values from several referrer sources at once and picks one. fetchReferrer
 * builds a name-to-provider map from configuration: the clipboard, the AG store provider, and any
 * configured market providers. It turns each provider into a task through fetchFromProvider, waits
 * for all of them, and then prefers a market result over the clipboard result. When a market
 * result wins, its source name is also recorded in clickId.
 */
package com.huawei.agconnect.applinking.impl.referrer;

import android.content.Context;

import com.huawei.agconnect.applinking.AppLinkingConfig;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;
import com.huawei.agconnect.applinking.impl.ReferrerUtils;
import com.huawei.agconnect.common.api.Logger;

import ec.e_2;
import ec.f_2;
import ec.h_2;
import ec.i_2;
import ec.j_2;

import fc.g_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ReferrerManager {
    /**
     * Set to the name of the market source whose value was chosen, not to the value itself.
     */
    private String clickId;
    private final GalleryReferrerProvider galleryProvider = new GalleryReferrerProvider();
    private final ClipboardReferrerProvider clipboardProvider = new ClipboardReferrerProvider();

    public h_2<String> fetchReferrer(final Context context) {
        final i_2<String> resultSource = new i_2<>();
        final HashMap<String, ReferrerProvider> providers = new HashMap<String, ReferrerProvider>();
        // Keys double as source labels in the logs and in the selection below. A configured market
        // provider keyed clipboard or AG replaces the built-in one, because putAll runs after both
        // put calls.
        if (AppLinkingConfig.getInstance().isClipboardCheck()) {
            providers.put("clipboard",clipboardProvider);
        }
        if (AppLinkingConfig.getInstance().isMarketCheck()) {
            providers.put("AG",galleryProvider);
            providers.putAll(AppLinkingConfig.getInstance().getMarketsProvider());
        }
        final HashMap<String,h_2<String>> tasks = new HashMap<String, h_2<String>>();
        for (Map.Entry<String, ReferrerProvider> entry : providers.entrySet()) {
            tasks.put(entry.getKey(),fetchFromProvider(context, entry.getKey(),entry.getValue()));
        }
        // wait until every provider task has finished, successfully or not
        Collection<h_2<String>> taskList = tasks.values();
        fc.h_2 allDone;
        // With no enabled providers, allDone receives null at once. The selection below then finds
        // no tasks and reports code 103.
        if (taskList.isEmpty()) {
            allDone = new fc.h_2<>();
            allDone.o(null);
        } else {
            for (h_2<String> task : taskList) {
                // A null task throws NullPointerException here, before any listener is attached to
                // the other tasks.
                Objects.requireNonNull(task, "task can not is null");
            }
            allDone = new fc.h_2<>();
            // The counter is created with the task count and is attached through g, e and a to
            // every task, all on the same executor from j_2.d.
            fc.d_2 counter = new fc.d_2<>(taskList.size(), allDone);
            for (h_2<String> task : taskList) {
                j_2 executors = j_2.d;
                task.g(executors.a, counter);
                task.e(executors.a, counter);
                task.a(executors.a, counter);
            }
        }
        fc.j_2 collectTasks = new fc.j_2(taskList);
        fc.a_2.a_3 executor = j_2.d.c;
        fc.h_2 allResults = new fc.h_2<>();
        allDone.c(executor, new g_2(allResults, collectTasks));
        allResults.b(new e_2<List<h_2<?>>>() {
            @Override
            public void onComplete(h_2<List<h_2<?>>> results) {

                String clipboardReferrer = null;
                String marketReferrer = null;
                String marketSource = null;
                // HashMap iteration order is unspecified, so when two market sources both succeed,
                // the one visited last wins, whatever order they were registered in.
                for (Map.Entry<String,h_2<String>> task : tasks.entrySet()) {
                    String source = task.getKey();
                    // Failures from fetchFromProvider, including the 109 case where no click id is
                    // found, are only logged here and take no part in the choice.
                    if (task.getValue().l()) {
                        String refer = task.getValue().i();
                        if ("clipboard".equals(source)) {
                            clipboardReferrer = refer;
                        } else {
                            marketSource = source;
                            marketReferrer = refer;
                        }
                        Logger.d("AppLinkingSDK", "read referrer from " + source + " : " + refer);
                    } else {
                        Logger.w("AppLinkingSDK", "read referrer from " + source + " fail :" + task.getValue().h());
                    }
                }
                // A market value wins first, then the clipboard value; otherwise code 103 is
                // reported. For example, if the clipboard gives x and AG fails, x is returned and
                // clickId keeps its earlier value.
                if (marketReferrer != null) {
                    clickId = marketSource;
                    resultSource.b(marketReferrer);
                } else if (clipboardReferrer != null) {
                    resultSource.b(clipboardReferrer);
                } else {
                    resultSource.a(new AppLinkingException("not find click id", 103));
                }

            }
        });
        return resultSource.a;
    }

    /**
     * When provider is null, nothing is ever passed to taskSource.
     */
    public h_2<String> fetchFromProvider(final Context context, final String providerName, ReferrerProvider provider) {
        final i_2<String> taskSource = new i_2<>();
        if (provider != null) {
            provider.getCustomReferrer(context).f(new ec.g_2() {
                public void handleReferrer(String rawReferrer) {
                    HashMap<String, String> referrerParams = ReferrerUtils.parseReferrer(rawReferrer);
                    String tempClickId = referrerParams.get("agc_click_id");
                    // A referrer such as agc_click_id=abc&x=1 yields abc. One without that key,
                    // including a null raw string that parses to an empty map, reports code 109.
                    if (tempClickId != null) {
                        taskSource.b(tempClickId);
                    } else {
                        taskSource.a(new AppLinkingException("not find refer from " + providerName, 109));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    handleReferrer((String) result);
                }
            }).d(new f_2() {
                @Override
                public void onFailure(Exception e) {
                    // Provider errors, such as the clipboard's 105 or the gallery's 102, are
                    // passed on unchanged.
                    taskSource.a(e);
                }
            });
        }
        return taskSource.a;
    }
    
    /**
     * Null until a market source wins in fetchReferrer; it is never cleared between calls.
     */
    public String getClickId() {
        return clickId;
    }
}
