/*
 * Looks up a stored query string by name from a database table through Spring's
 * SimpleJdbcTemplate, using a replaceable SQL statement.
 */
package org.sytevio.commons.hibernate;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.simple.ParameterizedRowMapper;
import org.springframework.jdbc.core.simple.SimpleJdbcDaoSupport;

public class QueryProviderJdbcImpl extends SimpleJdbcDaoSupport implements
        IQueryProvider {

    private String sql = "select hql from query where name = ?";
    
    /**
     * A replacement statement must take the name as its only parameter and return the query in its
     * first column.
     */
    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getQuery(String name) {
        // Spring's queryForObject fails unless exactly one row matches, and column 1 of that row
        // is returned.
        return getSimpleJdbcTemplate().queryForObject(sql, 
                new ParameterizedRowMapper<String>() {
                    public String mapRow(ResultSet rs, int rowNum)
                    throws SQLException {
                        return rs.getString(1);
                    }
                }, name);
    }

}
