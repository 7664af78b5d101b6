// Stand-in for the vendor library's answer of the video server: a playlist and its total.
package com.piano.xiuzcommonlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoClassData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<SearchListsBean> search_lists;

        public int getTotal() {
            return total;
        }

        public List<SearchListsBean> getSearch_lists() {
            return search_lists;
        }

        public static class SearchListsBean implements Parcelable {
            private String title;
            private String desc;
            private String img;
            private String url;

            public SearchListsBean(String title, String desc, String img, String url) {
                this.title = title;
                this.desc = desc;
                this.img = img;
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(desc);
                dest.writeString(img);
                dest.writeString(url);
            }

            public static final Creator<SearchListsBean> CREATOR = new Creator<SearchListsBean>() {
                @Override
                public SearchListsBean createFromParcel(Parcel in) {
                    return new SearchListsBean(in.readString(), in.readString(), in.readString(), in.readString());
                }

                @Override
                public SearchListsBean[] newArray(int size) {
                    return new SearchListsBean[size];
                }
            };
        }
    }
}
