package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.api.service.SalesApi;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.co.calralix.sybetix.model.gson.sale.SaleInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sales summary of the current period and its bookings (the SalesApi SalesRepository holds). */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void nailistSeesCurrentSalesPeriod() throws Exception {
        JobKit.signUp("IXTETIA");
        SalesApi api = ApiFactory.getInstance().createService(SalesApi.class);
        AtomicReference<Object> info = new AtomicReference<>();
        api.getSalesInformation().runCallback((result, e) -> info.set(e != null ? e : result));
        Object answer = JobKit.await(info);
        assertTrue(String.valueOf(answer), answer instanceof SaleInfo);
        SaleInfo sale = (SaleInfo) answer;
        assertFalse(sale.getSaleId().isEmpty());
        Date now = new Date();
        assertTrue(!sale.getStartDate().after(now) && now.getTime() < sale.getEndDate().getTime() + 86400000L);
        assertEquals(0, sale.getTotalSales().intValue());
        AtomicReference<Object> bookings = new AtomicReference<>();
        api.getBookingsForSales(sale.getSaleId()).runCallback((result, e) -> bookings.set(e != null ? e : result));
        Object list = JobKit.await(bookings);
        assertTrue(String.valueOf(list), list instanceof List);
        assertEquals(0, ((List<SaleBooking>) list).size());
    }
}
