/*
 * These tests check HibernatePage against 25 Item rows in an in-memory H2 database. The page is
 * built three ways: from a query alone, from a query with a separate count query, and from a
 * Criteria. Each result is reduced to one string by show and compared with the expected text.
 */
package org.sytevio.commons.hibernate;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Order;
import org.hibernate.engine.SessionImplementor;
import org.junit.Before;
import org.junit.Test;

public class HibernatePageTest {
    @Entity(name = "Item")
    public static class Item {
        @Id
        public int id;
    }

    private Session session;

    @Before
    public void setUp() {
        // Each test gets a fresh in-memory database, and hbm2ddl creates the Item table in it.
        session = new Configuration().addAnnotatedClass(Item.class)
            .setProperty("hibernate.connection.url", "jdbc:h2:mem:")
            .setProperty("hibernate.hbm2ddl.auto", "create")
            .buildSessionFactory().openSession();
        // system_range fills the table with ids 1 through 25.
        session.createSQLQuery("insert into Item select x from system_range(1, 25)").executeUpdate();
    }

    private Query all() {
        return session.createQuery("from Item order by id");
    }

    // prev<curr>next/last first..last of total
    private static String show(IPage<Item> page) {
        List<Item> rows = page.getPageElements();
        return page.getPreviousPageNumber() + "<" + page.getCurrPageNumber() + ">"
            + page.getNextPageNumber() + "/" + page.getLastPageNumber() + " "
            + (rows.isEmpty() ? "-" : rows.get(0).id + ".." + rows.get(rows.size() - 1).id)
            + " of " + page.getTotalCount();
    }

    @Test
    public void pagesQueryCountedByScrolling() {
        // Page 2 at size 10 holds ids 11..20, and 25 rows make 3 the last page.
        assertEquals("1<2>3/3 11..20 of 25", show(new HibernatePage<Item>(all(), 2, 10)));
        // Counting by scrolling must not leave JDBC resources open once the page is built.
        assertEquals(false, ((SessionImplementor) session).getBatcher().hasOpenResources());
    }

    @Test
    public void pagesQueryWithCountQuery() {
        assertEquals("1<2>3/3 11..20 of 25", show(new HibernatePage<Item>(all(),
            session.createQuery("select count(*) from Item"), 2, 10)));
    }

    @Test
    public void pagesCriteria() {
        assertEquals("1<2>3/3 11..20 of 25", show(new HibernatePage<Item>(
            session.createCriteria(Item.class).addOrder(Order.asc("id")), 2, 10)));
    }

    @Test
    public void pagesShortLastPageOutOfRangeAndNoRows() {
        // Page 9 is clamped to 3, which holds only 21..25. With no look-ahead row, the next page
        // stays 3.
        assertEquals("2<3>3/3 21..25 of 25", show(new HibernatePage<Item>(all(), 9, 10)));
        // Page 0 is clamped to 1, and rows 11 onward make page 2 the next.
        assertEquals("1<1>2/3 1..10 of 25", show(new HibernatePage<Item>(all(), 0, 10)));
        // With no rows the last page is 1, so the request for 2 becomes 1. Next and previous both
        // stay 1.
        assertEquals("1<1>1/1 - of 0", show(new HibernatePage<Item>(
            session.createQuery("from Item where id < 0"), 2, 10)));
    }
}
