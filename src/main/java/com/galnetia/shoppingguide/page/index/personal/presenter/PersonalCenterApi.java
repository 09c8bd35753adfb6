package com.galnetia.shoppingguide.page.index.personal.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.galnetia.shoppingguide.page.index.home.obj.HomePickData;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * The personal centre's calls: its configuration and the signed-in user's figures.
 */
public interface PersonalCenterApi {

    @Headers({"urlname:base"})
    @GET("/?r=personal/config")
    Observable<BaseResult<Config>> getConfig();

    @Headers({"urlname:base"})
    @GET("/?r=personal/user")
    Observable<BaseResult<User>> getUser();

    /**
     * The areas that show (point, goods_status, act, hot_proxy, tk_tools, activity, jigsaw,
     * tools) and their entries; the jigsaws are modules of style 2, 3 or 4. The point area's store
     * and the goods status area's order, collect and footprint entries open their jumps.
     */
    class Config {
        /**
         * Names of the areas to show. Any area not listed is hidden.
         */
        public List<String> areas;
        public String act_image;
        public JumpBean act_jump;
        public JumpBean point_store_jump;
        public JumpBean order_jump;
        public JumpBean collect_jump;
        public JumpBean footprint_jump;
        /**
         * Entries of the hot_proxy, tk_tools, activity and tools areas. Each has a name, an
         * optional image and a jump.
         */
        public List<PersonalTkConfigBean> hot_proxy;
        public List<PersonalTkConfigBean> tk_tools;
        public List<PersonalTkConfigBean> activities;
        public List<PersonalTkConfigBean> tools;
        /**
         * One view per module, added just above the tools area. Styles 2 and 3 get their own view,
         * any other style the style 4 view.
         */
        public List<HomePickData> jigsaws;
    }

    /** The user's name, points, estimated points of this and last month, and today's sign-in. */
    class User {
        public String nickname;
        /**
         * The figures are strings and are shown as given.
         */
        public String points;
        public String estimate_this_month;
        public String estimate_last_month;
        /**
         * False shows the not-signed reminder.
         */
        public boolean signed;
    }
}
