/*
 * Holds the order search history as a list of SearchBean terms and turns it into a Parcel and back
 * for storage. The outer bean writes the list with writeTypedList and reads it back with
 * createTypedArrayList through SearchBean.CREATOR, so the write and read sides must keep the same
 * field order. Because SearchBeans are equal by name, list lookups such as contains or indexOf
 * find an earlier entry for the same term.
 */
package com.dalnetra.lqservice.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Order search history, stored as a Parcelable in the "search_order" disk cache.
 */
public class LQSearchBean implements Parcelable {
    /**
     * Stays null until it is set or read from a parcel; a null list is written as a null marker
     * and reads back as null.
     */
    private List<SearchBean> searchList;

    public LQSearchBean() {
    }

    protected LQSearchBean(Parcel in) {
        // Reads the list in the order writeToParcel wrote it, rebuilding each element through
        // SearchBean.CREATOR.
        searchList = in.createTypedArrayList(SearchBean.CREATOR);
    }

    public List<SearchBean> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchBean> searchList) {
        this.searchList = searchList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(searchList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LQSearchBean> CREATOR = new Creator<LQSearchBean>() {
        @Override
        public LQSearchBean createFromParcel(Parcel in) {
            return new LQSearchBean(in);
        }

        @Override
        public LQSearchBean[] newArray(int size) {
            return new LQSearchBean[size];
        }
    };

    /**
     * One searched term. Two beans are equal when their names are equal, so a repeated term is
     * found in the history list.
     */
    public static class SearchBean implements Parcelable {
        public String name;

        public SearchBean() {
        }

        protected SearchBean(Parcel in) {
            // Only name is parceled, and a null name reads back as null.
            name = in.readString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchBean)) return false;
            // TextUtils.equals treats two null names as equal, so two beans without a name match.
            return TextUtils.equals(name, ((SearchBean) o).name);
        }

        @Override
        public int hashCode() {
            // Kept in line with equals: equal names give equal hashes, and a null name hashes to
            // 0.
            return name != null ? name.hashCode() : 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
            @Override
            public SearchBean createFromParcel(Parcel in) {
                return new SearchBean(in);
            }

            @Override
            public SearchBean[] newArray(int size) {
                return new SearchBean[size];
            }
        };
    }
}
