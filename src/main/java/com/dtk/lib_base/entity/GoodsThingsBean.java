/*
 * Holds one page of a category's items plus the overall total. Data and its nested Goods implement
 * Parcelable so items can be put into a Bundle or an Intent. Data writes its Goods inside its own
 * parcel, and each class reads its fields back in the order it wrote them.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of a good-things category's items: the items and how many there are in all.
 */
public class GoodsThingsBean {
    private List<Data> list;
    private int total;

    public List<Data> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * An item: its copy text, its pictures, its video (empty for none), its share type ("1" for a
     * share of several pictures with a goods poster) and the goods it recommends (null for none).
     */
    public static class Data implements Parcelable {
        private String content;
        private List<String> pics;
        private String video_url;
        private String share_type;
        private Goods goods;

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getShare_type() {
            return share_type;
        }

        public Goods getGoods() {
            return goods;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a
         * field means changing both methods in the same way.
         */
        protected Data(Parcel in) {
            content = in.readString();
            // A pics list written as null comes back as null, not as an empty list.
            pics = in.createStringArrayList();
            video_url = in.readString();
            share_type = in.readString();
            // Goods' class loader lets the nested Goods be rebuilt, and a null goods written by
            // writeParcelable is read back as null.
            goods = in.readParcelable(Goods.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeStringList(pics);
            dest.writeString(video_url);
            dest.writeString(share_type);
            // Writes the Goods' class name and then its own fields, which is what readParcelable
            // expects to find.
            dest.writeParcelable(goods, flags);
        }

        @Override
        public int describeContents() {
            // No file descriptors are held, so no special flags are needed.
            return 0;
        }

        /**
         * The platform looks up this CREATOR by name to rebuild a Data from a parcel.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    public static class Goods implements Parcelable {
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Only the title goes through the parcel, so it is the only Goods field that survives
         * being passed through a Bundle.
         */
        protected Goods(Parcel in) {
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel in) {
                return new Goods(in);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };
    }
}
