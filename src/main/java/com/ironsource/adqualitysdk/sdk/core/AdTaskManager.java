package com.ironsource.adqualitysdk.sdk.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the tasks built from the units of an {@link AdConfig}, forwards
 * events to them and holds the last applied {@link AdResult}.
 */
public final class AdTaskManager {

    private static char gridSize = '\u0005';
    private static char[] cipherTable = {};

    private List<AdTask> tasks;

    private Context appContext;
    private AdConfig config;
    private StateBundle stateHolder;
    private EventDispatcher dispatcher;
    private Storage storage;

    private AdResult lastResult;

    public AdTaskManager(Context context, AdConfig config,
            EventDispatcher dispatcher, Storage storage, StateBundle stateHolder)
    {
        this.config = config;
        this.dispatcher = dispatcher;
        this.storage = storage;
        this.stateHolder = stateHolder;

        appContext = context.getApplicationContext();

        this.tasks = new ArrayList<AdTask>();
    }

    /**
     * Returns a copy of the current task list.
     */
    private synchronized List<AdTask> snapshotTasks() {
        List<AdTask> tasks = this.tasks;
        return tasks != null ? new ArrayList<AdTask>(tasks) : new ArrayList<AdTask>();
    }

    public final synchronized boolean isConnected() {
        return stateHolder.isReady();
    }

    protected final synchronized AdResult getLastResult() {
        return lastResult;
    }

    public final String getSourceUrl() {
        String appId = getAppId();
        if (!TextUtils.isEmpty(appId)
                && !decrypt(View.MeasureSpec.getSize(0) + 7, "", (byte) ((
                        ViewConfiguration.getKeyRepeatDelay() >> 16) + 52)).intern().equals(
                                appId)
                && !decrypt((ViewConfiguration.getJumpTapTimeout() >> 16) + 8,
                        "", (byte) (ExpandableListView.getPackedPositionGroup(0L) + 125))
                                .intern().equals(appId)) {
            return config.resolveUrl(getAppId());
        }
        return null;
    }

    public final String getAppKey() {
        return config.getAppKey();
    }

    public final String getUserId() {
        return config.getUserId();
    }

    /**
     * Stops every task, then posts the clearing of the task list to
     * {@link Dispatcher}.
     */
    public final void stopAll() {
        Iterator<AdTask> it = tasks.iterator();
        while (it.hasNext()) {
            it.next().stop();
        }
        Dispatcher.post(new Action() {

            @Override
            public final void run() {
                tasks.clear();
            }

        });
    }

    private void applyResult(AdResult result) {
        setLastResult(result);
    }

    public final void dispatchEvent(String event, List<Object> params) {
        Iterator<AdTask> it = snapshotTasks().iterator();
        while (it.hasNext()) {
            it.next().fire(event, params);
        }
    }

    /**
     * Applies the configuration's result, if any, saving it when the state
     * holder asks for that, then creates and registers an {@link AdTask} for
     * each unit that is not disabled.
     */
    public final void initialize() {
        AdResult result = config.getResult();
        if (result != null) {
            applyResult(result);
            if (stateHolder.shouldCacheResult())
                AdUtils.saveResult(result);
        }

        // Hand the state holder to the config's dispatcher under an encoded key.
        config.getDispatcher().sendInit(decrypt((KeyEvent.getMaxKeyCode() >> 16) + 12, "",
                (byte) (51 - ExpandableListView.getPackedPositionGroup(0L))).intern(),
                stateHolder);

        // Create one AdTask per unit that is not disabled.
        for (String name : config.getUnits().keySet()) {
            AdUnitInfo unitInfo = config.getUnits().get(name);
            if (!unitInfo.isDisabled()) {
                JsValueReader valueReader = buildReader(unitInfo);
                addTask(new AdTask(this, storage, stateHolder, valueReader, config.getDispatcher()));
            }
        }

        // Register the created tasks by unit id.
        registerTasks(config, stateHolder);
    }

    private synchronized void setLastResult(AdResult result) {
        if (result != null) {
            lastResult = result;
        }
    }

    private synchronized void registerTasks(AdConfig config, StateBundle bundle) {
        if (!bundle.isReady()) {
            return;
        }
        Iterator<AdTask> it = snapshotTasks().iterator();
        while (it.hasNext()) {
            AdTask adTask = it.next();
            config.getDispatcher().getRegistry().register(adTask.getReader().getUnitId(),
                    adTask);
        }
    }

    private void addTask(AdTask adTask) {
        tasks.add(adTask);
    }

    /**
     * Builds a {@link JsValueReader} for the given ad-unit info, first building
     * the reader of the unit that {@link AdUnitInfo#getName()} points to.
     *
     * @param unitInfo The ad-unit metadata to build a reader from.
     * @return The built reader, or {@code null} if no unit info was provided.
     */
    private JsValueReader buildReader(AdUnitInfo unitInfo) {
        if (unitInfo != null) {
            // Resolve the parent unit info via the ad-unit name key
            AdUnitInfo parentUnitInfo = config.getUnits().get(unitInfo.getName());
            // Recursively build the parent reader (null when there is none)
            JsValueReader parentReader = buildReader(parentUnitInfo);
            return new JsValueReader(unitInfo, parentReader);
        } else
            return null;
    }

    /**
     * Decodes a string with a grid cipher over {@code cipherTable}; pairs of
     * equal chars and a trailing odd char are only shifted by {@code shift}.
     */
    private static String decrypt(int length, String encoded, byte shift) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= length) {
                        break;
                    }
                    CipherState.first = input[index];
                    CipherState.second = input[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - shift);
                        output[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.firstRow = CipherState.first / size;
                        CipherState.firstColumn = CipherState.first % size;
                        CipherState.secondRow = CipherState.second / size;
                        CipherState.secondColumn = CipherState.second % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + size - 1) % size;
                            CipherState.secondRow = (CipherState.secondRow + size - 1) % size;
                            int firstPos = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondPos = CipherState.secondRow * size + CipherState.secondColumn;
                            int pos = CipherState.index;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + size - 1) % size;
                            CipherState.secondColumn = (CipherState.secondColumn + size - 1) % size;
                            int firstPos = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondPos = CipherState.secondRow * size + CipherState.secondColumn;
                            int pos = CipherState.index;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        } else {
                            int firstPos = CipherState.firstRow * size + CipherState.secondColumn;
                            int secondPos = CipherState.secondRow * size + CipherState.firstColumn;
                            int pos = CipherState.index;
                            output[pos] = table[firstPos];
                            output[pos + 1] = table[secondPos];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    public final EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public final Context getContext() {
        return appContext;
    }

    public final String getAppId() {
        return stateHolder.getAppId();
    }

    public final String getSdkVersion() {
        return config.getSdkVersion();
    }

    public final String getAppName() {
        return config.getAppName();
    }

    public final String getDeviceId() {
        return stateHolder.getDeviceId();
    }

    public final String getSessionKey() {
        return config.getSessionKey();
    }
}
