-- Login, rights and contacts of the start and main screens.
-- Per user: e-mail for the contacts card, the stocktaking settings a login hands over (ISPHPD batch
-- stocktaking, PDLX stocktaking kind, ISPDZM count shown), the report flags ISML/ISKDCK and, for the
-- jinhui/jiukelai tenants, whether the user is head-office staff (ZBRY).
CREATE TABLE START_PROFILE (STAFFID VARCHAR PRIMARY KEY, EMAIL VARCHAR, ISPHPD VARCHAR, PDLX VARCHAR,
 ISPDZM VARCHAR, ISML VARCHAR, ISKDCK VARCHAR, ZBRY VARCHAR);
INSERT INTO START_PROFILE VALUES
 ('U001', 'wang@example.com', 'Y', '1', 'Y', 'Y', 'Y', '1'),
 ('U002', 'zhang@example.com', 'N', '0', 'N', 'N', 'Y', '0'),
 ('U003', 'li@example.com', 'N', '0', 'N', 'N', 'N', '0');

-- The modules each user may open: MODULEID "jc.." are features, "rq.." and "mj.." reports (rq12 the QT
-- home, rq17 the custom reports, mj01 the commission report); MODULENAME is the label the home grids
-- show and check.
CREATE TABLE START_MODULES (MODULEID VARCHAR PRIMARY KEY, MODULENAME VARCHAR, IMGLINK VARCHAR);
INSERT INTO START_MODULES VALUES
 ('jc01', '会员信息', ''), ('jc02', '公告信息', ''), ('jc03', '商品库存', ''), ('jc04', '促销活动', ''),
 ('jc05', '配送历史', ''), ('jc06', '订单配送', ''), ('jc07', '交易明细', ''), ('jc08', '只收模式', ''),
 ('jc09', '新订单', ''), ('jc10', '商品查询', ''), ('jc11', '商品盘点', ''), ('jc12', '审批', ''),
 ('jc13', '门店清货', ''), ('jc14', '商品收银', ''),
 ('rq01', '商品种类', ''), ('rq02', '渠道来源', ''), ('rq03', '店铺总销售', ''), ('rq04', '店内排行', ''),
 ('rq05', '门店详情', ''), ('rq06', '区域速报', ''), ('rq07', '店长速报', ''), ('rq08', '区域详情', ''),
 ('rq09', '员工业绩', ''), ('rq10', '销售速报', ''), ('rq11', '门店排行', ''),
 ('rq12', '星河报表', ''), ('rq17', '自定义报表', ''), ('mj01', '提成报表', '');
CREATE TABLE START_RIGHTS (STAFFID VARCHAR, MODULEID VARCHAR);
-- The manager may open everything; the shop manager the shop's features and its reports; the
-- delivery man his deliveries, notices and stocktaking.
INSERT INTO START_RIGHTS SELECT 'U001', MODULEID FROM START_MODULES;
INSERT INTO START_RIGHTS SELECT 'U002', MODULEID FROM START_MODULES
 WHERE MODULEID IN ('jc01', 'jc02', 'jc03', 'jc04', 'jc07', 'jc10', 'jc11', 'jc14', 'rq01', 'rq02', 'rq03', 'rq04');
INSERT INTO START_RIGHTS SELECT 'U003', MODULEID FROM START_MODULES
 WHERE MODULEID IN ('jc02', 'jc05', 'jc06', 'jc09', 'jc11');
