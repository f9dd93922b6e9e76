-- Extra data of the area reports (ReportsAreaRoutes): who supervises each org (督导) and who runs it
-- (店长), as the card and branch reports show and filter them, and each store's monthly sales target,
-- against which the store sales list reports its completion rate (完成率).
CREATE TABLE REPORTSAREA_ORGROLE (ORGID VARCHAR PRIMARY KEY, DUDAO VARCHAR, DIANZHANG VARCHAR);
INSERT INTO REPORTSAREA_ORGROLE VALUES
 ('S001', '赵督导', '王经理'),
 ('S002', '赵督导', '张店长'),
 ('S003', '孙督导', '陈店长'),
 ('S004', '孙督导', '刘店长');

CREATE TABLE REPORTSAREA_TARGET (ORGID VARCHAR PRIMARY KEY, MONTHTARGET DECIMAL(12,2));
INSERT INTO REPORTSAREA_TARGET VALUES ('S002', 30000.00), ('S003', 25000.00), ('S004', 20000.00);

-- A few more bills at 天府店 (S003) and 软件园店 (S004) in the last days, so that the stores and zones
-- do not tie in the rankings.
INSERT INTO SALES VALUES
 (770101, 'RA770101', 'S003', 'U002', CURRENT_DATE, 'G01', 2, 2198.00, 1760.00, '门店', 'M5'),
 (770102, 'RA770102', 'S003', 'U002', DATEADD('DAY', -3, CURRENT_DATE), 'G03', 1, 268.00, 190.00, '微信', ''),
 (770103, 'RA770103', 'S004', 'U003', DATEADD('DAY', -1, CURRENT_DATE), 'G05', 1, 158.00, 100.00, '门店', '');
