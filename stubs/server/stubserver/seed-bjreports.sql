-- Extra data of the reports of com.taltadex.zzsk.baijialibrary (BjreportsRoutes). Loaded after seed.sql and the
-- other modules' seeds, so it covers every sale they add.
-- Days one unit of a goods lasts (用药天数) and how many days before it runs out the member is reminded
-- (预警天数), with the goods' place of origin and the complaints it is taken for (联合用药 searches them).
CREATE TABLE BJREPORTS_GOODSUSE (GOODSID VARCHAR PRIMARY KEY, YYTS INT, YJTS INT, PLACE VARCHAR, REMARK VARCHAR);
INSERT INTO BJREPORTS_GOODSUSE VALUES
 ('G01', 30, 5, '四川宜宾', '宴请 送礼 高端'),
 ('G02', 20, 5, '四川绵竹', '宴请 送礼'),
 ('G03', 15, 3, '四川泸州', '家宴 送礼'),
 ('G04', 10, 3, '河北沙城', '佐餐 牛排'),
 ('G05', 10, 3, '山东烟台', '佐餐 送礼'),
 ('G06', 7, 2, '四川成都', '聚会 佐餐'),
 ('G07', 7, 2, '山东青岛', '聚会 夏季'),
 ('G08', 12, 2, '浙江杭州', '解渴 夏季');

-- How each bill was paid (结算方式).
CREATE TABLE BJREPORTS_PAY (BILLNO VARCHAR PRIMARY KEY, JSFS VARCHAR);
INSERT INTO BJREPORTS_PAY SELECT BILLNO, CASE MOD(CAST(SUBSTRING(BILLNO, 3) AS INT), 3) WHEN 0 THEN '现金' WHEN 1 THEN '微信' ELSE '银行卡' END
 FROM (SELECT DISTINCT BILLNO FROM SALES);

-- Follow-up calls (回访) to members about the goods they bought: every third member sale line, three days
-- after the sale, by the staff member who sold it.
CREATE TABLE BJREPORTS_VISIT (VISITID INT PRIMARY KEY, DATES DATE, ONTIME VARCHAR, STAFFID VARCHAR, CARDID VARCHAR, GOODSID VARCHAR);
INSERT INTO BJREPORTS_VISIT SELECT SALEID, DATEADD('DAY', 3, SALEDATE), CASE MOD(SALEID, 2) WHEN 0 THEN '10:30' ELSE '15:00' END,
 STAFFID, CARDID, GOODSID FROM SALES WHERE CARDID <> '' AND MOD(SALEID, 3) = 0;
