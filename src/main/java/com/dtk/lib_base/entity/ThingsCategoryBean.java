/*
 * Holds the good-things category tree, parent categories each with their children. Only ChildBean
 * is Parcelable, so a single child category can be passed to its pages while the parents cannot.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 好物分类: the good-things parent categories, each with its child categories.
 */
public class ThingsCategoryBean {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {
        private String id;
        private String name;
        /**
         * This is an ArrayList of Parcelable children, the type that Bundle.putParcelableArrayList
         * accepts.
         */
        private ArrayList<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ChildBean> getChild() {
            return child;
        }

        /** A child category; it travels to its pages in their arguments. */
        public static class ChildBean implements Parcelable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Reads id and then name, the same order writeToParcel uses, so both methods must
             * change together.
             */
            protected ChildBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The platform rebuilds a child category from a parcel through this CREATOR.
             */
            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    return new ChildBean(in);
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };
        }
    }
}
