-- Seed data of the sales reports (ReportsSalesRoutes): commission rates and deliveries. Loaded after seed.sql.
-- Commission (提成) that a salesperson earns on the paid-in amount of each goods class.
CREATE TABLE REPORTSSALES_TCRATE (CATID VARCHAR PRIMARY KEY, RATE DECIMAL(6,4));
INSERT INTO REPORTSSALES_TCRATE VALUES ('C01', 0.0300), ('C02', 0.0500), ('C03', 0.0200), ('C04', 0.0100);

-- Deliveries: every phone or WeChat bill of a store is delivered on its sale day by one staff member
-- (the walk-in 门店 sales take their goods along), mostly the delivery man.
CREATE TABLE REPORTSSALES_DELIVERY (BILLNO VARCHAR, ORGID VARCHAR, STAFFID VARCHAR, DELIVERDATE DATE);
INSERT INTO REPORTSSALES_DELIVERY SELECT BILLNO, ORGID,
 CASE MOD(CAST(SUBSTRING(BILLNO, 3) AS INT), 4) WHEN 0 THEN 'U002' WHEN 1 THEN 'U001' ELSE 'U003' END, SALEDATE
 FROM (SELECT DISTINCT BILLNO, ORGID, SALEDATE FROM SALES WHERE QDLY IN ('电话', '微信'));
