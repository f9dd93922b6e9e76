-- Extra data of the goods quick lookup (ReportsGoodsRoutes): the sales staff's notes shared on goods
-- (销售心得分享); the lookup page lists the newest three through /baobiao/GOODS_SHARE.ashx (ReportsSelectRoutes).
CREATE TABLE REPORTSGOODS_SHARE (ID INT PRIMARY KEY, GOODSID VARCHAR, STAFFID VARCHAR, CONTENT VARCHAR, DATES TIMESTAMP);
INSERT INTO REPORTSGOODS_SHARE VALUES
 (1, 'G01', 'U002', '宴请送礼首推，顾客看重年份和包装', DATEADD('DAY', -9, CURRENT_TIMESTAMP)),
 (2, 'G04', 'U003', '搭配牛排推荐，中秋礼盒走得快', DATEADD('DAY', -6, CURRENT_TIMESTAMP)),
 (3, 'G07', 'U002', '夏季整箱买赠效果好，冰柜陈列靠前', DATEADD('DAY', -3, CURRENT_TIMESTAMP)),
 (4, 'G02', 'U001', '老顾客回购多，可推荐会员价', DATEADD('DAY', -1, CURRENT_TIMESTAMP));
