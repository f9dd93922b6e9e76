-- Extra data of the QT screens (QtRoutes): the shops' cash book, whose 余额 rows are what the tills
-- hold and 回款 rows what was paid in, each with its expenses, one row a shop a week back from the
-- day the server starts; the approvals (state 待审批, 已审批 or 已退回) and the lines each bill shows.
CREATE TABLE QT_CASHBOOK (ORGID VARCHAR, BILLDATE DATE, KIND VARCHAR, XIANJIN DECIMAL(12,2), FEIYONG DECIMAL(12,2));
INSERT INTO QT_CASHBOOK SELECT 'S00' || (2 + MOD(X, 3)), DATEADD('DAY', -7 * (X / 3), CURRENT_DATE),
 CASE MOD(X / 3, 2) WHEN 0 THEN '余额' ELSE '回款' END, 500 + MOD(X * 37, 900), MOD(X * 11, 120)
 FROM SYSTEM_RANGE(0, 59);

CREATE TABLE QT_APPROVALS (BILLNO VARCHAR PRIMARY KEY, ENTID VARCHAR, RULEID VARCHAR, WFID VARCHAR, INSTANCEID VARCHAR,
 TASKID VARCHAR, SERIALNUM VARCHAR, MENUID VARCHAR, TASKNUM VARCHAR, SPLC VARCHAR, SPRW VARCHAR, FQR VARCHAR,
 FQSJ TIMESTAMP, CBDJ VARCHAR, BZ VARCHAR, STATE VARCHAR, OPINION VARCHAR, APPROVER VARCHAR);
INSERT INTO QT_APPROVALS VALUES
 ('CG20001', 'E01', 'R1', 'WF1', 'I1', 'T1', 'SN1', 'M1', '1', '采购审批', '店长审批', '张店长', DATEADD('DAY', -1, CURRENT_TIMESTAMP), '普通', '补货五粮液', '待审批', '', ''),
 ('TJ20002', 'E01', 'R2', 'WF2', 'I2', 'T2', 'SN2', 'M2', '1', '调价审批', '总经理审批', '李配送', DATEADD('DAY', -2, CURRENT_TIMESTAMP), '紧急', '剑南春促销价', '待审批', '', ''),
 ('CG20003', 'E01', 'R1', 'WF1', 'I3', 'T3', 'SN3', 'M1', '1', '采购审批', '店长审批', '张店长', DATEADD('DAY', -9, CURRENT_TIMESTAMP), '普通', '啤酒整箱', '已审批', '同意', 'U001');

CREATE TABLE QT_APPROVAL_LINES (BILLNO VARCHAR, LINENO INT, BJ VARCHAR, SJ VARCHAR);
INSERT INTO QT_APPROVAL_LINES VALUES
 ('CG20001', 1, '单据编号', 'CG20001'), ('CG20001', 2, '商品', '五粮液52度|500ml'), ('CG20001', 3, '数量', '24'),
 ('TJ20002', 1, '单据编号', 'TJ20002'), ('TJ20002', 2, '商品', '剑南春|500ml'), ('TJ20002', 3, '调后价', '439.00'),
 ('CG20003', 1, '单据编号', 'CG20003'), ('CG20003', 2, '商品', '雪花纯生|500ml*12'), ('CG20003', 3, '数量', '50');

-- Stock-out bills: LX 0 a shop's own stock-out, 1 a delivery from the head office to a shop; each
-- line takes goods of the giving org's batch in STOCK.
CREATE TABLE QT_OUTBILLS (BILLCODE VARCHAR PRIMARY KEY, LX VARCHAR, OUTORGID VARCHAR, INORGID VARCHAR, STAFFID VARCHAR,
 CAOZY VARCHAR, BILLDATE DATE, ONTIME VARCHAR, SUMMARIES VARCHAR, REMARK VARCHAR, ZT VARCHAR, FYFH VARCHAR, FEIYONG DECIMAL(12,2));
INSERT INTO QT_OUTBILLS VALUES
 ('PS0001', '1', 'S001', 'S002', 'U003', 'U001', DATEADD('DAY', -3, CURRENT_DATE), '09:30', '春熙路店补货', '', '已出库', '是', 30.00),
 ('PS0002', '1', 'S001', 'S003', 'U003', 'U001', DATEADD('DAY', -40, CURRENT_DATE), '14:10', '天府店补货', '加急', '已出库', '否', 0.00),
 ('MD0001', '0', 'S002', 'S002', 'U002', 'U002', DATEADD('DAY', -5, CURRENT_DATE), '16:45', '门店领用', '品鉴会', '已出库', '否', 0.00);

CREATE TABLE QT_OUTLINES (BILLCODE VARCHAR, GOODSID VARCHAR, NUM INT);
INSERT INTO QT_OUTLINES VALUES ('PS0001', 'G01', 6), ('PS0001', 'G04', 12), ('PS0002', 'G07', 20), ('PS0002', 'G02', 6),
 ('MD0001', 'G05', 2);
