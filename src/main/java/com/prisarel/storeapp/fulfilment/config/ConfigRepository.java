/*
 * Singleton that keeps the fulfilment config on the agent's account data and caches the raw server
 * response in user preferences under "CONSIGNMENT_CONFIG". On creation it restores the cached
 * copy. load() applies the cache again on subscribe, fetches from the server, saves the response,
 * maps it and replaces the account data config. It then dispatches FULLFILMENT_CONFIG_READY_EVENT
 * whether the fetch succeeded or failed, and isLoading covers the span in between.
 */
package com.prisarel.storeapp.fulfilment.config;

import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import rx.schedulers.Schedulers;

public class ConfigRepository {

    public static final String FULLFILMENT_CONFIG_READY_EVENT = "FULLFILMENT_CONFIG_READY_EVENT";

    Gson gson = new GsonBuilder().create();
    ConfigMapper configMapper = new ConfigMapper();
    private volatile boolean isLoading;

    /**
     * Created eagerly, so init runs on class loading and needs CoreLib preferences and
     * AgentManager to be usable by then.
     */
    private static final ConfigRepository ourInstance = new ConfigRepository();

    public static ConfigRepository getInstance() {
        return ourInstance;
    }


    private ConfigRepository() {
        init();
    }

    public void load() {
        // Set before subscribing, so isLoading() is true from the moment load() returns until a
        // callback runs.
        isLoading = true;
        ApiService.getInstance().getConfig()
                .map(response -> {

                    // The raw response is saved before mapping, so the cache holds the server JSON
                    // even if map throws afterwards.
                    saveConfig(response);

                    return configMapper.map(response.getData());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .retry(2L)
                .doOnSubscribe(()-> {

                    // doOnSubscribe sits below retry(2L), so the cached config is applied once per
                    // load() call, not once per attempt. retry gives up to three requests in
                    // total.
                    String configJSON = CoreLib.getUserPreferences().getString("CONSIGNMENT_CONFIG","");

                    if(!configJSON.isEmpty()) {
                        AgentManager.getInstance().getAccountData().setConsignmentConfig(configMapper.map(gson.fromJson(configJSON, FulfilmentConfigResponse.class).getData()));
                    }
                })

                .subscribe(transform -> {
                    // isLoading is cleared here and in the error callback.
                    isLoading = false;
                    // trampoline runs this on the emitting io thread, so listeners of the ready
                    // event are called off the main thread.
                    AgentManager.getInstance().getAccountData().setConsignmentConfig(transform);
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(FULLFILMENT_CONFIG_READY_EVENT, null));
                }, throwable -> {
                    isLoading = false;
                    AppLogger.debug("", "error: " + throwable);
                    // The ready event is also sent on failure, so listeners cannot assume a fresh
                    // config; the account data then keeps whatever the cache provided.
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(FULLFILMENT_CONFIG_READY_EVENT, null));
                });

    }

    private void saveConfig(FulfilmentConfigResponse response) {
        // Serialised with the same Gson instance that init and doOnSubscribe use to read it back.
        CoreLib.getUserPreferences().put("CONSIGNMENT_CONFIG",gson.toJson(response));
    }


    private void init() {
        String configJSON = CoreLib.getUserPreferences().getString("CONSIGNMENT_CONFIG","");

        // An empty string means nothing is cached. Malformed or unusable JSON clears the cache, so later
        // starts skip it.
        if(!configJSON.equals("")) {
            try {
                FulfilmentConfigResponse response = gson.fromJson(configJSON, FulfilmentConfigResponse.class);
                ConfigTransform configTransform = configMapper.map(response.getData());
                AgentManager.getInstance().getAccountData().setConsignmentConfig(configTransform);
            } catch (RuntimeException exception) {
                CoreLib.getUserPreferences().put("CONSIGNMENT_CONFIG","");
            }
        }

    }

    /**
     * The field is volatile because callbacks write it on a background thread while callers may
     * read it from any thread.
     */
    public boolean isLoading() {
        return isLoading;
    }
}
