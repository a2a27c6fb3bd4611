package com.ixsavel.radio.play.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a list of LibMedia.
 */
public class MediaList {
    private final static String TAG = "MediaList";


    private List<Media> mMediaLists;

    public MediaList() {
        mMediaLists = new ArrayList<Media>();
    }

    /**
     * Keeps the caller's list without copying, so changes show on both sides.
     */
    public MediaList(List<Media> mediaLists) {
        mMediaLists = mediaLists;
    }

    /**
     * Adds a new item to the media list.
     *
     * @param item - the new item
     */
    public void add(Media item) {
        mMediaLists.add(item);
    }

    // Clear all the array
    public void clear() {
        // Only clear() tolerates a null list, which the list constructor can store.
        if (mMediaLists != null) {
            mMediaLists.clear();
        }
    }

    /**
     * Checks if the positional index is valid.
     *
     * @param index - the positional index
     * @return true if valid, false otherwise
     */
    private boolean isValid(int index) {
        return index >= 0 && index < mMediaLists.size();
    }

    /**
     * insert a new LibMedia to the specified position.
     *
     * @param position - the position where media is inserted.
     * @param media    - LibMedia to be inserted
     */
    public void insert(int position, Media media) {
        // No range check here; a position outside 0..size() throws from the backing list.
        mMediaLists.add(position, media);
    }

    /**
     * Moves an item inside the medialist.
     *
     * @param indexFrom - position where item exist
     * @param indexTo   - position where item should be placed
     * @throws IndexOutOfBoundsException - position does not exist
     */
    public void move(int indexFrom, int indexTo) {
        // indexTo may equal size(), meaning the end; it names a slot counted before removal.
        if (!isValid(indexFrom) || indexTo < 0 || indexTo > mMediaLists.size()) {
            throw new IndexOutOfBoundsException("Indexes out of range");
        }
        Media temp = this.mMediaLists.get(indexFrom);
        mMediaLists.remove(indexFrom);
        // Removing the item shifts later entries down one, so a later target drops by one.
        // Example: [a,b,c,d,e], move(1, 4) removes b, inserts at 3, giving [a,c,d,b,e].
        if (indexFrom >= indexTo) {
            mMediaLists.add(indexTo, temp);
        } else {
            mMediaLists.add(indexTo - 1, temp);
        }
    }

    /**
     * Removes an item inside the media list.
     *
     * @param index - index to be deleted
     */
    public void remove(int index) {
        // An out-of-range index is ignored silently, unlike move, which throws.
        if (isValid(index)) {
            mMediaLists.remove(index);
        }
    }

    /**
     * Removes an item from the media list.
     *
     * @param playUrl - remove the file associated with this location
     */
    public void remove(String playUrl) {
        // Removes every entry with this URL, not just the first.
        for (int i = 0; i < mMediaLists.size(); i++) {
            if (mMediaLists.get(i).getPlayUrl().equals(playUrl)) {
                mMediaLists.remove(i);
                // Step back so the entry that slid into slot i is checked too.
                i--;
            }
        }
    }


    /**
     * Get the number of indexed media items.
     *
     * @return number of items
     */
    public int size() {
        return this.mMediaLists.size();
    }

    /**
     * Get a media item at a given index position.
     *
     * @param index - index position
     * @return libMedia instance or null if there is no such media
     */
    public Media getMedia(int index) {
        // Returns null rather than throwing for an invalid index.
        return isValid(index) ? mMediaLists.get(index) : null;
    }


    /**
     * Get the URL to the media item at a given index position.
     *
     * @param index - index position
     * @return the play URL or null if there is no such media
     */
    private String getUrl(int index) {
        return isValid(index) ? mMediaLists.get(index).getPlayUrl() : null;
    }

    public List<String> getAllUrl() {
        // An empty list yields null, not an empty list, so callers must check.
        if (size() > 0) {
            List<String> strList = new ArrayList<String>();
            for (Media media : mMediaLists) {
                strList.add(media.getPlayUrl());
            }
            return strList;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MediaCore Media List: {");
        // Prints each entry as "index: url, ", keeping a trailing separator before the closing
        // brace.
        for (int i = 0; i < size(); ++i) {
            stringBuilder.append(Integer.valueOf(i).toString());
            stringBuilder.append(": ");
            stringBuilder.append(getUrl(i));
            stringBuilder.append(", ");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
