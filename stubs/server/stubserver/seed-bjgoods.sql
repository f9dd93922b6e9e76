-- Extra data of the commission and custom reports of com.taltadex.zzsk.baijialibrary (BjgoodsRoutes):
-- the commission rate of each goods class (per cent of the amount paid), the time of day each bill
-- was rung up, and each enterprise's custom reports.
CREATE TABLE BJGOODS_RATE (CATID VARCHAR PRIMARY KEY, RATE DECIMAL(5,2));
INSERT INTO BJGOODS_RATE VALUES ('C01', 3.00), ('C02', 5.00), ('C03', 2.00), ('C04', 1.00);

CREATE TABLE BJGOODS_BILLTIME (BILLNO VARCHAR PRIMARY KEY, ONTIME VARCHAR);
INSERT INTO BJGOODS_BILLTIME SELECT BILLNO,
 FORMATDATETIME(DATEADD('MINUTE', MOD(MIN(SALEID) * 37, 660), TIMESTAMP '2000-01-01 09:00:00'), 'HH:mm:ss')
 FROM SALES GROUP BY BILLNO;

CREATE TABLE BJGOODS_CUSTOMREPORT (RPID VARCHAR PRIMARY KEY, ENTID VARCHAR, RPNAME VARCHAR);
INSERT INTO BJGOODS_CUSTOMREPORT VALUES ('ID1', 'E01', '自定义报表1'), ('ID2', 'E01', '自定义报表2'),
 ('ID3', 'E01', '自定义报表3'), ('ID4', 'E01', '自定义报表4');
