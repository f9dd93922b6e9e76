-- Seed data of the business-server stand-in (stubs/server): loaded into an in-memory H2 database
-- each time the server starts. Upper-case column names are the field names the app reads.
CREATE TABLE ORGS (ORGID VARCHAR PRIMARY KEY, ENTID VARCHAR, ORGNAME VARCHAR, ADDRESS VARCHAR, ZB VARCHAR);
INSERT INTO ORGS VALUES
 ('S001', 'E01', '总部', '成都市锦江区红星路1号', '1'),
 ('S002', 'E01', '春熙路店', '成都市锦江区春熙路8号', '0'),
 ('S003', 'E01', '天府店', '成都市高新区天府大道99号', '0');

CREATE TABLE USERS (STAFFID VARCHAR PRIMARY KEY, ENTID VARCHAR, LOGINNAME VARCHAR, PASSWORD VARCHAR,
 STAFFNAME VARCHAR, ROLE VARCHAR, POSITIONS VARCHAR, ORGID VARCHAR, TEL VARCHAR);
INSERT INTO USERS VALUES
 ('U001', 'E01', 'admin', '123456', '王经理', '1', '总经理', 'S001', '13800000001'),
 ('U002', 'E01', 'zhang', '111111', '张店长', '2', '店长', 'S002', '13800000002'),
 ('U003', 'E01', 'li', '222222', '李配送', '3', '配送员', 'S003', '13800000003');
