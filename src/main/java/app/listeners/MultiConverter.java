/*
 * Puts several single-method interfaces in one class, with eight shared instances told apart by
 * kind. Only apply depends on kind. Kind 1 joins the blob column of every cursor row into one byte
 * array, and kind 6 keeps displayable campaign messages and filters out the rest. Every other kind
 * returns its input cast to byte[]. extract reports a context's target SDK version, accept logs an
 * installation ID, parse delegates to JsonParsing, and onReady does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import async.MaybeResult;

import callbacks.ValueConsumer;

import campaigns.CampaignMessage;

import common.Logger;

import components.VersionInfo;

import deferred.LazyValue;
import deferred.ValueProvider;

import enums.Ordinals;

import flows.Flow;

import json.JsonParsing;

import mapping.Converter;

import results.EmptyResult;

import storage.EventStore;

import transport.Transformer;

import java.io.IOException;
import java.util.ArrayList;

public final class MultiConverter implements VersionInfo.Extractor, EventStore.Function, Flow.Mapper, LazyValue.ReadyHandler, JsonParsing.ObjectParser, Converter, ValueConsumer , Transformer{

    /**
     * Read only by apply; the other interface methods behave the same for every instance.
     */
    public final int kind;

    public MultiConverter(int kind) {
        this.kind = kind;
    }

    public static final MultiConverter identityConverter = new MultiConverter(0);

    public static final MultiConverter cursorBlobConverter = new MultiConverter(1);

    public static final MultiConverter fallbackConverter = new MultiConverter(2);

    public static final MultiConverter ignoredConverter = new MultiConverter(3);

    public static final MultiConverter bytesConverter = new MultiConverter(4);
    public static final MultiConverter stringConverter = new MultiConverter(5);
    public static final MultiConverter messageConverter = new MultiConverter(6);
    public static final MultiConverter appConverter = new MultiConverter(7);
    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }
    @Override
    public void accept(Object obj) {
        Logger.info("Starting InAppMessaging runtime with Installation ID " + ((String) obj));
    }

    @Override
    public Object apply(Object value) {


        switch (kind) {
            case 1:
                Cursor cursor = (Cursor) value;

                // Rows are collected first so the total size is known before allocating: for blobs
                // of 3 and 5 bytes, size becomes 8 and the second blob is copied at offset 3.
                ArrayList<byte[]> chunks = new ArrayList<>();
                int size = 0;
                // Each row's column 0 must hold a non-null blob, since its length is read; a
                // cursor with no remaining rows yields a zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    size += blob.length;
                }
                byte[] bytes = new byte[size];
                int offset = 0;
                for (int i = 0; i < chunks.size(); i++) {
                    byte[] chunk = chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
            case 6:
                CampaignMessage message = (CampaignMessage) value;
                // Only message types with ordinal 0 to 3 are wrapped in MaybeResult; any other
                // type yields the shared EmptyResult instead.
                int b = Ordinals.of(message.getContent().getMessageType());
                if (b == 0 || b == 1 || b == 2 || b == 3) {
                    return MaybeResult.of(message);
                }
                Logger.debug("Filtering non-displayable message");
                return EmptyResult.INSTANCE;
            default:

                // Kinds 0, 2, 3, 4, 5 and 7 all land here; a value that is not a byte[] throws
                // ClassCastException.
                return (byte[]) value;
        }

    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return JsonParsing.readObject(reader);
    }

    @Override
    public void onReady(ValueProvider provider) {
    }

}
