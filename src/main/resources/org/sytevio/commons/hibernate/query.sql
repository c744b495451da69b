create table query (
    name varchar(255) not null primary key,
    hql varchar(4000) not null
);
