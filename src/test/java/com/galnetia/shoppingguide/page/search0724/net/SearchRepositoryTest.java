/*
 * Calls the search repositories directly against TestServer and checks the replies. await hands
 * back whatever reached the subscriber: a success is a BaseResult whose data is read through
 * data(), and a failure arrives as the exception object.
 */
package com.galnetia.shoppingguide.page.search0724.net;

import static com.galnetia.shoppingguide.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.galnetia.shoppingguide.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class SearchRepositoryTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count makes pairs[i + 1] run past the end
        // and throw.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static <T> T data(Object result) {
        // T is taken from the variable the result is assigned to, so a wrong type fails there with
        // a ClassCastException.
        return ((BaseResult<T>) result).getData();
    }

    @Test
    public void taobaoSearchFiltersByKeywordAndPages() {
        SearchResultData page1 = data(await(SearchExRepository.INSTANCE.searchTb(params("r", "search/tb", "keyword", "连衣裙", "page", "1"))));
        SearchResultData page2 = data(await(SearchExRepository.INSTANCE.searchTb(params("r", "search/tb", "keyword", "连衣裙", "page", "2"))));
        assertEquals(12, page1.getTotal());
        assertEquals(10, page1.getList().size());
        // 12 matches at 10 per page: page 1 is full and page 2 holds the last 2.
        assertEquals(2, page2.getList().size());
        for (NormGoodsBean goods : page1.getList()) {
            assertTrue(goods.getTitle().contains("连衣裙"));
        }
        // Page 2 must not begin with page 1's last goods, so the pages don't overlap at their
        // edge.
        assertFalse(page2.getList().get(0).getId().equals(page1.getList().get(9).getId()));
    }

    @Test
    public void jdAndPddSearchesReturnTheirPlatformsGoods() {
        // JD and PDD go through SearchGoRepository with no "r" route, and only one JD title
        // matches 耳机.
        SearchResultData jd = data(await(SearchGoRepository.INSTANCE.searchJd(params("keyword", "耳机"))));
        SearchResultData pdd = data(await(SearchGoRepository.INSTANCE.searchPdd(params("page", "1"))));
        assertEquals("京东 无线蓝牙耳机", jd.getList().get(0).getTitle());
        assertEquals(1, jd.getTotal());
        for (NormGoodsBean goods : pdd.getList()) {
            assertTrue(goods.getTitle().startsWith("拼多多"));
        }
    }

    @Test
    public void unknownRequestReachesSubscriberAsError() {
        Object result = await(SearchExRepository.INSTANCE.fetchHotSearch(params("r", "no/such")));
        // The unknown route no/such is answered with 404, and the error is returned instead of
        // thrown.
        assertEquals(404, ((HttpException) result).code());
    }
}
