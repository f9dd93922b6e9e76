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
